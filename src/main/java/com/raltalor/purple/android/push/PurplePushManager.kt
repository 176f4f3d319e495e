/*
 * Fans push messages and tokens out to the registered listeners while itself being a listener, so
 * the messaging service can feed it directly. The listeners sit in a copy-on-write set. Adding the
 * same listener twice keeps one entry, and a listener added during a dispatch doesn't disturb that
 * loop, which runs over a snapshot.
 */
package com.raltalor.purple.android.push

import android.app.Application
import com.raltalor.purple.android.config.AppConfig
import dispatchers.DispatcherProvider
import environment.EnvironmentInfo
import firebase.ApplicationDependencies
import messaging.PushMessage
import properties.AppProperties
import push.PushApi
import java.util.concurrent.CopyOnWriteArraySet

class PurplePushManager(
    private val application: Application,
    private val applicationDependencies: ApplicationDependencies,
    private val appConfig: AppConfig,
    private val pushApi: PushApi,
    private val appProperties: AppProperties,
    private val environmentInfo: EnvironmentInfo,
    private val dispatchers: DispatcherProvider
) : PushManager, PushManager.PushListener {

    private val listeners = CopyOnWriteArraySet<PushManager.PushListener>()

    override fun registerPushListener(listener: PushManager.PushListener) {
        listeners.add(listener)
    }

    override fun onPushMessage(pushMessage: PushMessage) = listeners.forEach { it.onPushMessage(pushMessage) }

    override fun onPushToken(token: String) = listeners.forEach { it.onPushToken(token) }
}
