package properties

import android.content.SharedPreferences
import android.content.res.Resources

class AppProperties(
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences
)
