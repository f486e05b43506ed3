/*
 * A pass-through activity: on creation it launches PayActivity2 with a decoded string argument and
 * finishes at once, so it never shows a screen of its own.
 */
package com.dl.guide.ui;

import android.app.Activity;
import android.os.Bundle;

import app.widget.core.StringDecoder;

import com.sdk.globals.payment.ui.PayActivity2;

/**
 * Opened from the limited-offer price shortcut (VoiceVipGuideActivity.addPriceShortcut): goes on to
 * the VIP pay page.
 */
public class PriceShortCutAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayActivity2.launch(this, StringDecoder.decode(""));
        finish();
    }
}
