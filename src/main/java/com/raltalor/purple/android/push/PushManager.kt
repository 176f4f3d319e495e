package com.raltalor.purple.android.push

import messaging.PushMessage

/**
 * Receives the app's push messages and tokens and passes them to its listeners.
 */
interface PushManager {

    /**
     * The listener is told of every push message and push token that the app receives.
     */
    fun registerPushListener(listener: PushListener)

    interface PushListener {

        fun onPushMessage(pushMessage: PushMessage)

        fun onPushToken(token: String)
    }
}
