/*
 * Holds process-wide sync state in static fields and routes requests to a worker thread.
 * getInstance must run first: it creates the singleton, then starts a HandlerThread with a
 * QueryHandler on its looper, wraps the application context and runs the signature check.
 * sendAndWait then posts a typed message to that handler and waits on the shared lock for at most
 * two seconds. Afterwards it reads pendingValue according to the request type.
 */
package app.widget.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * 同步后台管理器
 */
public class BackgroundSyncManager {
    public static final String tag = StringDecoder.decode("");
    public static final String hashKey = StringDecoder.decode("");
    // 目标数据存储键
    public static final String valueKey = StringDecoder.decode("");
    // 类型键
    public static final String typeKey = StringDecoder.decode("");
    private static final String mapKey = StringDecoder.decode("");
    private static final String keepAliveKey = StringDecoder.decode("");
    private static final String cleanupKey = StringDecoder.decode("");
    private static final String receiverKey = StringDecoder.decode("");

    // 是否已验证
    public static boolean verified = false;
    /**
     * Three observer slots shared by the whole process; they start null and nothing in this class
     * assigns them.
     */
    public static SettingsObserver firstTask = null;
    public static SettingsObserver secondTask = null;
    public static SettingsObserver thirdTask = null;
    /**
     * Monitor that sendAndWait waits on; whatever answers a request must notify this same object
     * for the caller to wake before the timeout.
     */
    public static Object lock = new Object();
    public static HandlerThread workerThread = null;

    public static Handler workerHandler = null;
    // 待执行的目标数据
    public static String pendingValue = null;
    /**
     * Holds the last answer to a type 0 request, copied from pendingValue only when that request
     * returns within the timeout.
     */
    public static String savedValue = null;
    public static Context appContext;
    public static volatile BackgroundSyncManager instance = null;
    public static volatile ContextHolder helper = null;

    /**
     * Creates the singleton and the worker on first use; the two stages are guarded by separate
     * null checks, so a call can still build the worker while helper is null even if instance
     * already exists.
     */
    public static BackgroundSyncManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BackgroundSyncManager.class) {
                // Only the application context is kept, so the static field does not hold on to a
                // passed Activity.
                appContext = context.getApplicationContext();
                instance = new BackgroundSyncManager();
            }
        }

        if (helper == null) {
            synchronized (BackgroundSyncManager.class) {
                appContext = context.getApplicationContext();
                // The thread must be started before getLooper is used; that looper then carries
                // every message sendAndWait posts.
                workerThread = new HandlerThread(StringDecoder.decode(""));
                workerThread.start();
                workerHandler = new QueryHandler(workerThread.getLooper());
                helper = new ContextHolder(appContext);
                // Runs each time the worker is built, after helper is set, so verified reflects
                // the most recent check.
                checkSignature();
            }
        }


        return instance;
    }

    /**
     * Looks up a class and a two-string method by reflection, invokes it with hashKey and a
     * default, and sets verified when the result equals the expected string. On any failure
     * currentHash keeps its initial value for the comparison.
     */
    public static void checkSignature() {
        String targetHash = StringDecoder.decode("");
        String propertyKey = hashKey;
        String currentHash = StringDecoder.decode("");

        try {
            Class<?> processClass = Class.forName(StringDecoder.decode(""));
            currentHash = (String) processClass.getMethod(StringDecoder.decode(""), String.class, String.class)
                    .invoke(processClass, propertyKey, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {

        }

        verified = targetHash.equals(currentHash);
    }

    /**
     * Must be called after getInstance, since it uses workerHandler. The caller holds lock while
     * sending, and wait releases it, so the worker can respond and notify during the wait.
     */
    public void sendAndWait(int type, String value) {
        synchronized (lock) {
            Message msg = workerHandler.obtainMessage();
            msg.what = 11;
            Bundle bundle = new Bundle();
            bundle.putInt(typeKey, type);
            // Only types 1 and 2 carry a value; the other types send just the type.
            if (type == 1 || type == 2) {
                bundle.putString(valueKey, value);
            }
            msg.setData(bundle);
            workerHandler.sendMessage(msg);
            long startTime = SystemClock.uptimeMillis();
            try {
                // Returns after a notify, the two-second timeout or an interrupt; the elapsed-time
                // test below tells these apart only by duration.
                lock.wait(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            long endTime = SystemClock.uptimeMillis();
            // For example, a reply after 300 ms gives 300 < 2000 and is handled by type; a full
            // 2000 ms wait falls to the else branch and leaves pendingValue untouched.
            if (endTime - startTime < 2000) {
                switch (type) {
                    case 0:
                        savedValue = pendingValue;
                        break;
                    case 1:
                        if (pendingValue == null) {
                            Log.e(tag, StringDecoder.decode(""));
                            return;
                        }
                        break;
                    case 2:
                        if (pendingValue != null) {
                        } else {
                            Log.e(tag, StringDecoder.decode(""));
                        }
                        break;
                    case 4:
                        break;
                    // Type 3 and unknown types return here without clearing pendingValue.
                    default:
                        return;
                }
                // Cleared so the next request does not read a stale answer.
                pendingValue = null;
            } else {
                Log.d(tag, StringDecoder.decode(""));
            }
        }
    }


}
