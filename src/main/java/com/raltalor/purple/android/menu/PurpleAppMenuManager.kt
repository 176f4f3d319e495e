/*
 * Implements MenuManager from the Application, app resources, action URL manager, user manager, a
 * Simple XML serializer, app identity and dispatchers, all held as private read-only properties.
 * PurpleAppMenuManagerFactory builds it.
 */
package com.raltalor.purple.android.menu

import android.app.Application
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.entitlement.UserManager
import dispatchers.DispatcherProvider
import identity.AppIdentity
import org.simpleframework.xml.Serializer
import resources.AppResourcesManager

class PurpleAppMenuManager(
    private val application: Application,
    private val appResourcesManager: AppResourcesManager,
    private val actionUrlManager: ActionUrlManager,
    private val userManager: UserManager,
    private val serializer: Serializer,
    private val appIdentity: AppIdentity,
    private val dispatchers: DispatcherProvider
) : MenuManager
