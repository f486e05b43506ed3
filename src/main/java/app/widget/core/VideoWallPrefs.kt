/*
 * Keeps a preferences store that is fetched on first use and written through saveString.
 */
package app.widget.core

import android.content.SharedPreferences

object VideoWallPrefs {

    val prefs: LazyValue<SharedPreferences>

    init {
        // Decoded at class load; the results are not kept
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")

        // PrefsLazy.invoke runs inside the lambda handed to LazyValue, not when the object loads.
        prefs = LazyValue { PrefsLazy.`invoke`() }
    }

    @JvmStatic
    fun saveString(key: String?, value: String?): Boolean {
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded.
        return prefs.value.edit().putString(key, value).commit()
    }

}
