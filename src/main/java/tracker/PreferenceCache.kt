package tracker

import android.content.Context
import android.content.SharedPreferences

/**
 * The tracker's small key-value cache: one preference file and an editor for it
 */
class PreferenceCache private constructor(val prefs: SharedPreferences) {
    val editor: SharedPreferences.Editor = prefs.edit()

    companion object {
        private const val NAME = "yay_tracker_cache"

        fun preferences(context: Context) = PreferenceCache(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))
    }
}
