package com.raltalor.purple.android.entitlement

interface UserManager
