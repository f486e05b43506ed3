/*
 * Reads a package name from a decoded intent extra, asks PackageManager for that package's launch
 * intent and starts it through the application held by AppInitializer, then finishes. If the extra
 * is missing or empty, or the package has no launch entry, nothing is started but the activity
 * still finishes.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.StringDecoder

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.dl.niuniu.small.R

class IconLauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (intent != null) {
            val iconApply =
                intent.getStringExtra(StringDecoder.decode(""))
            AppLog2.logDebug(StringDecoder.decode("") + iconApply)
            if (!(TextUtils.isEmpty(iconApply))) {
                val packageManager = packageManager
                val launchIntent =
                    packageManager.getLaunchIntentForPackage(iconApply!!)
                if (launchIntent != null) {
                    val application = AppInitializer.Holder.INSTANCE.application
                    application.startActivity(launchIntent)
                    AppLog2.logDebug(StringDecoder.decode("") + launchIntent)
                    AppLog2.logDebug(StringDecoder.decode("") + iconApply + StringDecoder.decode(""))
                }
            }
            finish()
        }
    }
}
