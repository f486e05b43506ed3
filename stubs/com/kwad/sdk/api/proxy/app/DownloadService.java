// Stand-in for Kuaishou's ad SDK (com.kwad.sdk.api.proxy.app): the service the SDK's downloads are started in; it does no work here.
package com.kwad.sdk.api.proxy.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
