package com.ss.android.socialbase.appdownloader.view;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.c.d;
import com.ss.android.socialbase.appdownloader.c.k;
import com.ss.android.socialbase.appdownloader.c.l;
import com.ss.android.socialbase.appdownloader.d_2;
import com.ss.android.socialbase.appdownloader.i;
import com.ss.android.socialbase.downloader.depend.z;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.c;
import com.ss.android.socialbase.downloader.sql.f;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadTaskDeleteActivity extends Activity {
    public Intent b;
    public k a_4;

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
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        b = getIntent();
        b();
        if (a_4 != null && !a_4.b()) {
            a_4.a();
        } else if (a_4 == null) {
            finish();
        }
    }

    private void b() {
        if (a_4 != null) {
            return;
        }
        if (b == null) {
            return;
        }
        try {
            final int downloadId = b.getIntExtra(StringDecoder.decode(""), 0);
            final DownloadInfo info = Downloader.getInstance(getApplicationContext()).getDownloadInfo(downloadId);
            if (info == null) {
                return;
            }
            String name = info.getTitle();
            if (TextUtils.isEmpty(name)) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            String text = String.format(getString(i.a(this, StringDecoder.decode(""))), name);
            com.ss.android.socialbase.appdownloader.c.c dialogFactory = d_2.j().a();
            l builder = null;
            if (dialogFactory != null) {
                builder = dialogFactory.a(this);
            }
            if (builder == null) {
                builder = new com.ss.android.socialbase.appdownloader.d.a(this);
            }
            int titleId = i.a(
                    this, StringDecoder.decode(""));
            int confirmButtonId = i.a(
                    this, StringDecoder.decode(""));
            int cancelButtonId = i.a(
                    this, StringDecoder.decode(""));

            int settingValue = com.ss.android.socialbase.downloader.g.a.a(info.getId()).a(StringDecoder.decode(""), 0);
            final boolean isWifiOnly = settingValue == 1 && f.h() && info.getCurBytes() != info.getTotalBytes();
            if (isWifiOnly) {
                confirmButtonId = i.a(this, StringDecoder.decode(""));
                cancelButtonId = i.a(this, StringDecoder.decode(""));
                text = getResources().getString(i.a(this, StringDecoder.decode("")));
            }
            builder.a(titleId).a(text).a(confirmButtonId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isWifiOnly) {
                        info.setOnlyWifi(true);
                        Downloader.getInstance(DownloadTaskDeleteActivity.this).pause(info.getId());
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Downloader.getInstance(DownloadTaskDeleteActivity.this).resume(info.getId());
                            }
                        }, 100);
                    } else {
                        a(info, downloadId);
                    }
                    finish();
                }
            }).b(cancelButtonId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (isWifiOnly) {
                        a(info, downloadId);
                    }
                    finish();
                }
            }).a(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            a_4 = builder.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void a(DownloadInfo info, int downloadId) {
        d eventCallback = d_2.j().b();
        if (eventCallback != null) {
            eventCallback.a(info);
        }
        z downloadNotificationEventListener = Downloader.getInstance(c.O()).getDownloadNotificationEventListener(downloadId);
        if (downloadNotificationEventListener != null) {
            downloadNotificationEventListener.a(10, info, "", "");
        }
        if (c.O() != null) {
            Downloader.getInstance(c.O()).cancel(downloadId);
        }
    }

}
