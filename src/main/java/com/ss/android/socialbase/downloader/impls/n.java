/*
 * Connects the caller's process to IndependentProcessDownloadService and forwards download tasks
 * over the binder once the service is reachable. While the remote handle f is null, tasks go to
 * the inherited a(task) and one pending id waits in h. Binding starts the service, and
 * onServiceConnected fills f, sets the inherited flags and flushes the inherited SparseArray a
 * through h(). The class also serves the service side, where a(Intent) hands out a new m for each
 * bind. Disconnection or a dead binding drops f, so the next task triggers a fresh bind.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.util.List;

public class n extends com.ss.android.socialbase.downloader.downloader.a implements ServiceConnection {

    public static final String e = n.class.getSimpleName();
    /**
     * Remote handle set in onServiceConnected and cleared on disconnect or a dead binding; null
     * means tasks must wait.
     */
    public com.ss.android.socialbase.downloader.downloader.i f;
    /**
     * Listener told of a connection through a(IBinder) and of its loss through i().
     */
    public com.ss.android.socialbase.downloader.downloader.n g;
    /**
     * Single download id waiting to be sent through f.l; -1 means none.
     */
    public int h = -1;

    // 恢复正在执行的任务，处理暂存的数据
    private void h() {
        // Copies and clears a under its own lock, so tasks added while the sends run are kept for
        // the next flush. Each task is converted with g.a and sent, and a RemoteException skips
        // only that task.
        try {
            SparseArray<List<DownloadTask>> clone;
            synchronized (a) {
                clone = a.clone();
                a.clear();
            }
            if (clone != null && clone.size() > 0
                    && com.ss.android.socialbase.downloader.downloader.c.D() != null) {
                for (int i = 0; i < clone.size(); i++) {
                    List<DownloadTask> flushTasks = clone.get(clone.keyAt(i));
                    if (flushTasks != null) {
                        for (DownloadTask task : flushTasks) {
                            try {
                                f.a(com.ss.android.socialbase.downloader.i.g.a(task));
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            com.ss.android.socialbase.downloader.c.a.b(e, StringDecoder.decode(""), ex);
        }
    }

    @Override
    public void f() {
        // Binds only when there is no handle yet, using the context from c.O().
        if (f == null) {
            a(com.ss.android.socialbase.downloader.downloader.c.O(), this);
        }
    }

    @Override
    public IBinder a(Intent intent) {
        // Service-side bind entry: every bind gets a fresh m, and with it a fresh engine.
        if (intent != null) {
            if (intent.getBooleanExtra(StringDecoder.decode(""), false)) {
                Log.w(e, StringDecoder.decode(""));
                com.ss.android.socialbase.downloader.g.a.a(StringDecoder.decode(""), true);
            }
        }
        com.ss.android.socialbase.downloader.c.a.b(e, StringDecoder.decode(""));
        return new m();
    }

    @Override
    public void a(int downloadId) {
        // 服务未连接时先记下，连接后再发送
        if (f == null) {
            // Only the latest id is kept; an earlier unsent one is overwritten.
            h = downloadId;
        } else {
            try {
                f.l(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(Context context, ServiceConnection conn) {
        try {
            com.ss.android.socialbase.downloader.c.a.b(e, StringDecoder.decode(""));
            Intent intent = new Intent(context, IndependentProcessDownloadService.class);

            // The extra is added only when i.f.a() is true, and its value is read from g.a.c().
            if (com.ss.android.socialbase.downloader.i.f.a()) {
                intent.putExtra(
                        StringDecoder.decode(""),
                        com.ss.android.socialbase.downloader.g.a.c().a(StringDecoder.decode("")));
            }

            // Binding needs a connection object, but the service is started in either case, so it
            // is not tied to the binding alone.
            if (conn != null) {
                context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            }
            context.startService(intent);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.downloader.n listener) {
        this.g = listener;
    }

    @Override
    public void b(DownloadTask task) {
        if (task == null)
            return;
        com.ss.android.socialbase.downloader.c.a.b(e, StringDecoder.decode("") + (f == null));
        // With no handle, the task is handed to the inherited a(task) and a bind is requested; h()
        // sends it once the connection arrives.
        if (f == null) {
            a(task);
            a(com.ss.android.socialbase.downloader.downloader.c.O(), this);
        } else {
            // Earlier held tasks are flushed before this one, so they go out in arrival order.
            h();
            try {
                f.a(com.ss.android.socialbase.downloader.i.g.a(task));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void c(DownloadTask task) {
        if (task == null)
            return;
        // Flags the id in the d.a() singleton first, then passes the task to the handler from
        // c.D() when there is one; nothing goes through f.
        com.ss.android.socialbase.downloader.downloader.d.a().a(task.getDownloadId(), true);

        a handler = com.ss.android.socialbase.downloader.downloader.c.D();
        if (handler != null) {
            handler.a(task);
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // Unlike onServiceDisconnected, this leaves the inherited b flag as it was.
        f = null;
        if (g != null) {
            g.i();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        com.ss.android.socialbase.downloader.c.a.b(e, StringDecoder.decode(""));
        // Converts the raw binder into the interface; g is told of the binder even if the
        // conversion yields null.
        f = com.ss.android.socialbase.downloader.downloader.i.a.a(service);
        if (g != null) {
            g.a(service);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        MessageBuilder.append(builder, f != null, "");
        com.ss.android.socialbase.downloader.c.a.b(e, builder.append(a.size()).toString());
        // The inherited flags b and d change only for a usable handle, after d.a().b() runs.
        if (f != null) {
            com.ss.android.socialbase.downloader.downloader.d.a().b();
            b = true;
            d = false;
            // h keeps its value after the send, so the same id goes out again on every later
            // reconnect.
            if (h != -1) {
                try {
                    f.l(h);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Held tasks are flushed after the pending id.
            if (f != null)
                h();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        com.ss.android.socialbase.downloader.c.a.b(e, StringDecoder.decode(""));
        // Dropping f makes the next b(task) hold the task and rebind.
        f = null;
        b = false;
        if (g != null) {
            g.i();
        }
    }
}
