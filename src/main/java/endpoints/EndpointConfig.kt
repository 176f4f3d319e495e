package endpoints

import android.app.Application
import android.content.Context
import com.raltalor.purple.android.config.ConfigurationManager

/**
 * The endpoints the app talks to. The catalog endpoint URL is a setting kept in preferences.
 */
class EndpointConfig(
    private val application: Application,
    private val configValues: ConfigurationManager
) {

    /**
     * Looked up on every access rather than cached. MODE_PRIVATE keeps the file to this app.
     */
    private val preferences
        get() = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Throws IllegalStateException until a URL has been set. apply() reads back the new value at
     * once and writes it to disk in the background.
     */
    var catalogUrl: String
        get() = checkNotNull(preferences.getString(KEY_CATALOG_URL, null)) { "The catalog endpoint URL is not set" }
        set(value) = preferences.edit().putString(KEY_CATALOG_URL, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "endpoints"
        const val KEY_CATALOG_URL = "catalog_url"
    }
}
