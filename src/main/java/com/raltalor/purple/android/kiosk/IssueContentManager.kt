package com.raltalor.purple.android.kiosk

interface IssueContentManager
