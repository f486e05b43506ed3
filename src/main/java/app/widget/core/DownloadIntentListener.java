package app.widget.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class DownloadIntentListener implements DownloadListener {

    public final Context context;

    public DownloadIntentListener(com.alipay.sdk.widget.e webViewV2, Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {

        try {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {

        }
    }
}
