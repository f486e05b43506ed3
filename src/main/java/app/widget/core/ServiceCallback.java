/*
 * Callback interface for a service's start-command and bind requests.
 */
package app.widget.core;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceCallback {
  void onStartCommand(Intent intent, int flags, int startId);

  IBinder onBind(Intent intent);
}
