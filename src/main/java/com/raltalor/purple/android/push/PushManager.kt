package com.raltalor.purple.android.push

interface PushManager
