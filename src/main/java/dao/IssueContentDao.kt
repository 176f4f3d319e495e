package dao

interface IssueContentDao
