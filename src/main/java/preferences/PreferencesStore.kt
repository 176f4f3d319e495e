/*
 * Holds only the Application it is given, in a private property.
 */
package preferences

import android.app.Application

class PreferencesStore(private val application: Application)
