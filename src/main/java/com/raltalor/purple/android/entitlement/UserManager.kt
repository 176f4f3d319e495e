package com.raltalor.purple.android.entitlement

/**
 * The logged-in user (the DI graph binds PurpleUserManager to it).
 */
interface UserManager
