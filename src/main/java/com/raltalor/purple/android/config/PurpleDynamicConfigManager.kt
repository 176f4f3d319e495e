package com.raltalor.purple.android.config

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import dispatchers.DispatcherProvider

import com.raltalor.purple.android.commons.ktx.newCoroutineScope
import com.raltalor.purple.android.resources.PurpleAppResourcesManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import resourcemanager.ResourceManager

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import logging.LoggerBase

/**
 * Manages loading and access to dynamic configuration values from `config.json`,
 * with support for reloading on locale changes and waiting for the first load.
 *
 * @property application The application instance, used for registering broadcast receivers.
 * @property appResourcesManager Provides the `config.json` file.
 * @property dispatcherProvider Provides the coroutine dispatcher used for loading the config.
 */
class PurpleDynamicConfigManager(
    private val application: Application,
    private val appResourcesManager: PurpleAppResourcesManager,
    private val dispatcherProvider: DispatcherProvider
) : DynamicConfigProvider, ResourceManager.Listener {

    private val jsonParser by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private val jsonAdapter: JsonAdapter<Map<String, String>> by lazy {
        // The Map<String, String> adapter is wrapped by nullSafe() before use; every config value must be
        // a string.
        jsonParser.adapter<Map<String, String>>().nullSafe()
    }

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later reloads still run.
     */
    private val scope = newCoroutineScope(SupervisorJob(), dispatcherProvider.background())

    /**
     * null means no load has finished yet; waitForLoad relies on it to tell "not loaded" apart
     * from an empty config.
     */
    private val configState = MutableStateFlow<Map<String, String>?>(null)

    /**
     * No load is started here; configState stays null until a resource change with reload set or a
     * locale broadcast.
     */
    init {
        appResourcesManager.addListener(this)
        registerLocaleChangeListener()
    }

    /**
     * Loads `config.json` content from the app resources and updates configState.
     */
    private fun loadConfig() {
        // Each trigger starts a separate load and nothing cancels an earlier one, so overlapping
        // loads may finish in any order and the last to finish wins.
        scope.launch {
            try {
                val configFile = appResourcesManager.getFile("config.json")

                // A missing file or a JSON null body becomes an empty map, which still counts as
                // loaded.
                val config: Map<String, String> = if (configFile != null) {
                    jsonAdapter.fromJson(configFile.readText()) ?: emptyMap()
                } else {
                    emptyMap()
                }

                configState.value = config
            } catch (exp: Exception) {
                TAG.error(exp) { "Error loading dynamic config: ${exp.message}" }
                // A failed first load still counts as loaded, with no values, so waiters go on.
                configState.compareAndSet(null, emptyMap())
            }
        }
    }

    /**
     * Registers a broadcast receiver to listen for locale changes.
     */
    private fun registerLocaleChangeListener() {
        // The receiver is never unregistered and lives as long as the application.
        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                TAG.trace { "Locale changed, reloading config" }
                loadConfig()
            }
        }, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    // Reloads the config when the app resources report a change.
    override fun onResourcesChanged(reload: Boolean) {
        if (reload) {
            loadConfig()
        }
    }

    /**
     * Returns null both before the first load and for absent keys.
     */
    override fun getValue(key: String): String? = configState.value?.get(key)

    /**
     * Waits until the configuration has been loaded at least once.
     */
    suspend fun waitForLoad() {
        // Suspends until any non-null map, including an empty one, has been set; it returns at
        // once if one already has.
        configState
            .filter { it != null }
            .take(1)
            .map { }
            .collect()
    }

    companion object : LoggerBase()
}
