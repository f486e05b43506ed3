package app.widget.core

import android.content.SharedPreferences

object VideoWallPrefs {

    val prefs: ValueSupplier2<SharedPreferences>

    init {
        // Decoded at class load; the results are not kept
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")
        StringDecoder.a("")

        prefs = ValueSupplier2 { PrefsLazy.`invoke`() }
    }

    @JvmStatic
    fun saveString(key: String?, value: String?): Boolean {
        return prefs.value.edit().putString(key, value).commit()
    }

}
