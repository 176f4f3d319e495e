package dao

interface PreviewIssueDao
