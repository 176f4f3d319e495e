/*
 * Holds seven collaborators as private constructor properties, among them the device id manager,
 * the kiosk context and a PresenterManager kept under the name presenterRegistry; it declares no
 * methods.
 */
package com.raltalor.purple.android.feedback

import android.app.Application
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.tracking.TrackingManager
import deviceid.DeviceIdManager
import identity.AppIdentity
import presentation.PresenterManager
import resources.AppResourcesManager

class FeedbackEmailHelper(
    private val application: Application,
    private val appResourcesManager: AppResourcesManager,
    private val deviceIdManager: DeviceIdManager,
    private val kioskContext: KioskContext,
    private val presenterRegistry: PresenterManager,
    private val trackingManager: TrackingManager,
    private val appIdentity: AppIdentity
)
