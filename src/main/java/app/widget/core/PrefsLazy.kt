package app.widget.core

import android.content.SharedPreferences

object PrefsLazy : ValueSupplier<SharedPreferences> {

    override fun invoke(): SharedPreferences {
        return ContextUtils.getContext().getSharedPreferences(StringDecoder.a(""), 0)
    }

}
