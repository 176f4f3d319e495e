package dao

interface IssueDao
