/*
 * Shows a confirm dialog before continuing with an intent carried as a parcelable extra, along
 * with an int id and a JSON payload. onCreate and onNewIntent register the activity with
 * UnknownSourceGuard. onResume reads the extras and, when no JSON was parsed, finishes through
 * DownloadInstallHelper. Otherwise b() builds the dialog once and it is shown. Confirming tries to
 * open the unknown-source settings and falls back to starting the carried intent. Declining starts
 * the carried intent when one is present. Each path reports its outcome with the id and JSON
 * before finishing.
 */
package com.ss.android.socialbase.appdownloader.view;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.UnknownSourcePrompt;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.UnknownSourceGuard;
import com.ss.android.socialbase.appdownloader.callback.DialogFactory;
import com.ss.android.socialbase.appdownloader.c.DownloadAlert;
import com.ss.android.socialbase.appdownloader.c.DownloadAlertBuilder;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

import org.json.JSONObject;

/**
 * Transparent activity that shows a prompt before continuing with the intent it was handed.
 */
public class JumpUnknownSourceActivity extends Activity {
    public Intent b;
    /**
     * Null when the extra is absent; the negative and cancel paths check it before starting it.
     */
    @Nullable
    public Intent c;
    /**
     * Built once; b() returns early while it is set.
     */
    public DownloadAlert a;
    /**
     * Stays null if the string extra never parsed, which makes onResume finish.
     */
    public JSONObject e;
    /**
     * Defaults to -1 when the extra is absent, and is passed unchanged to every report call.
     */
    public int d;

    private void a() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.0f;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a();
        // Registers the instance with the guard.
        UnknownSourceGuard.getInstance().setActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Registers again because the activity is reused for the new intent.
        UnknownSourceGuard.getInstance().setActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        b = getIntent();
        if (b != null) {
            c = b.getParcelableExtra(StringDecoder.decode(""));
            d = b.getIntExtra(StringDecoder.decode(""), -1);
            try {
                // A missing or malformed string throws here and is caught, so e keeps its previous
                // value.
                this.e = new JSONObject(b.getStringExtra(StringDecoder.decode("")));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (this.e == null) {
            DownloadInstallHelper.finishActivity(this);
            return;
        }
        b();
        if (a != null && !a.isShowing()) {
            a.show();
        } else if (a == null) {
            finish();
        }
    }

    private void b() {
        if (a != null) {
            return;
        }
        if (b == null) {
            return;
        }
        try {
            DialogFactory dialogFactory = AppDownloadController.getInstance().getConfig();
            DownloadAlertBuilder builder = null;
            if (dialogFactory != null) {
                builder = dialogFactory.createDialogBuilder(this);
            }
            if (builder == null) {
                builder = new com.ss.android.socialbase.appdownloader.d.DefaultAlertBuilder(this);
            }
            int titleId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
            int confirmButtonId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
            int cancelButtonId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
            // optString yields an empty string for an absent key, so the text falls back to a
            // string resource.
            String text = this.e.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(text)) {
                text = getString(ResourceLookup.getIdentifierFromContext(StringDecoder.decode("")));
            }
            builder.setTitle(titleId).setMessage(text).setPositiveButton(confirmButtonId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // When settings cannot be opened, the carried intent is started directly;
                    // otherwise the settings opening is reported. The confirmation is reported in
                    // both cases.
                    if (!UnknownSourcePrompt.openUnknownSourceSettings(JumpUnknownSourceActivity.this, c, d, e)) {
                        UnknownSourcePrompt.startIntent(JumpUnknownSourceActivity.this, c, true);
                    } else {
                        UnknownSourcePrompt.reportSettingsOpened(d, e);
                    }
                    UnknownSourcePrompt.reportConfirmed(d, e);
                    finish();
                }
            }).setNegativeButton(cancelButtonId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The negative button and the cancel listener share the same handling.
                    if (c != null) {
                        UnknownSourcePrompt.startIntent(JumpUnknownSourceActivity.this, c, true);
                    }
                    UnknownSourcePrompt.reportCancelled(d, e);
                    finish();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (c != null) {
                        UnknownSourcePrompt.startIntent(JumpUnknownSourceActivity.this, c, true);
                    }
                    UnknownSourcePrompt.reportCancelled(d, e);
                    finish();
                }
            }).setCancelable(false);
            a = builder.create();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
