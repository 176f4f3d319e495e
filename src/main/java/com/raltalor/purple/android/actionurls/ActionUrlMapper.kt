/*
 * Keeps the resources manager, the app identity and the dispatcher provider it is constructed with
 * as private properties.
 */
package com.raltalor.purple.android.actionurls

import dispatchers.DispatcherProvider
import identity.AppIdentity
import resources.AppResourcesManager

class ActionUrlMapper(
    private val appResourcesManager: AppResourcesManager,
    private val appIdentity: AppIdentity,
    private val dispatcherProvider: DispatcherProvider
)
