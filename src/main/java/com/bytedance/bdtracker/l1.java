/*
 * Routes AppLog log records to Android Logcat, picking the Logcat priority from each record's
 * numeric level.
 */
package com.bytedance.bdtracker;

import app.widget.core.StringDecoder;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;

public class l1 implements ILogProcessor {

    /**
     * Sends one record at level 1 when constructed, tagged with the config's app id and the
     * constructing thread's name, so it lands in the debug branch.
     */
    public l1(AppLogSettings config) {
        String message = LogMessages.startWith(StringDecoder.decode("")).append(config.G).toString();
        onLog(LogInfo.builder().appId(config.appId).level(1).thread(Thread.currentThread().getName()).message(message).build());
    }

    @Override
    public void onLog(LogInfo logInfo) {
        // Level 2 maps to info, 3 to warn, and 4 and 5 to error, and only warn and error carry the
        // throwable. Any other level, such as 0 or 1, is logged as debug.
        switch (logInfo.getLevel()) {
            case 2: {
                String msg = logInfo.toLiteString();
                Log.i(StringDecoder.decode(""), msg);
                break;
            }
            case 3: {
                String msg = logInfo.toLiteString();
                Throwable tr = logInfo.getThrowable();
                Log.w(StringDecoder.decode(""), msg, tr);
                break;
            }
            case 4:
            case 5: {
                String msg = logInfo.toLiteString();
                Throwable tr = logInfo.getThrowable();
                Log.e(StringDecoder.decode(""), msg, tr);
                break;
            }
            default: {
                String msg = logInfo.toLiteString();
                Log.d(StringDecoder.decode(""), msg);
                break;
            }
        }
    }

}
