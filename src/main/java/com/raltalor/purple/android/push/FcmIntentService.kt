package com.raltalor.purple.android.push

import com.google.firebase.messaging.FirebaseMessagingService
import javax.inject.Inject

class FcmIntentService : FirebaseMessagingService() {

    @Inject
    lateinit var pushManager: PurplePushManager
}
