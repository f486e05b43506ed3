/*
 * On each invoke, gets the app's SharedPreferences file from the application context in private
 * mode.
 */
package app.widget.core

import android.content.SharedPreferences

object PrefsLazy : ValueSupplier<SharedPreferences> {

    override fun invoke(): SharedPreferences {
        return AppInitializer.Holder.INSTANCE.getContext().getSharedPreferences(StringDecoder.a(""), 0)
    }

}
