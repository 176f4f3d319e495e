/*
 * Pairs the app status manager with the resources manager; it declares no members.
 */
package com.raltalor.purple.android.status

import com.raltalor.purple.android.resources.PurpleAppResourcesManager

class AppStatusChecker(
    private val appStatusManager: AppStatusManager,
    private val purpleAppResourcesManager: PurpleAppResourcesManager
)
