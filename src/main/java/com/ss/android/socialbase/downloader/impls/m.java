/*
 * Exposes a local download engine through the remote interface this class extends, so calls
 * arriving from another process reach the engine held in b. Nearly every method checks b and then
 * forwards its arguments. On the way in, listener and model objects are converted with g.a and the
 * int type with f.e. On the way out, returned engine listeners are wrapped with g.a. When b is
 * null, queries answer 0, null or false and commands do nothing; d(int, boolean) and m(int) bypass
 * b and go to the singleton from d.a().
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.ss.android.socialbase.downloader.depend.ae;
import com.ss.android.socialbase.downloader.depend.aj;
import com.ss.android.socialbase.downloader.depend.y;
import com.ss.android.socialbase.downloader.sql.f;
import com.ss.android.socialbase.downloader.sql.g;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * 多进程下载的接口实现
 */
public class m extends com.ss.android.socialbase.downloader.downloader.i.a {
    public static final String a = m.class.getSimpleName();

    /**
     * Engine that every forwarded call goes to; final and set once in the constructor, so all
     * binder calls on this instance share it.
     */
    public final com.ss.android.socialbase.downloader.downloader.m b;

    public m() {
        //注意传入的是true
        b = new p(true);
    }

    @Override
    public int a(String url, String savePath) {
        // Answers 0 rather than an id when there is no engine.
        return b == null ? 0 : b.a(url, savePath);
    }

    @Override
    public List<DownloadInfo> a(String key) {
        return b == null ? null : b.a(key);
    }

    @Override
    public void a() {
        if (b == null) {
            return;
        }
        b.a();
    }

    @Override
    public void a(int id) {
        if (b == null) {
            return;
        }
        b.a(id);
    }

    @Override
    public void a(int id, int value) {
        if (b == null) {
            return;
        }
        b.a(id, value);
    }

    @Override
    public void a(int id, int index, int subIndex, int value) {
        if (b == null) {
            return;
        }
        b.a(id, index, subIndex, value);
    }

    @Override
    public void a(int id, int index, int subIndex, long value) {
        if (b == null) {
            return;
        }
        b.a(id, index, subIndex, value);
    }

    @Override
    public void a(int id, int index, long value) {
        if (b == null) {
            return;
        }
        b.a(id, index, value);
    }

    @Override
    public void a(int id, int hash, com.ss.android.socialbase.downloader.depend.i listener, int type, boolean flag) {
        if (b == null) {
            return;
        }
        b.b(id, hash, g.a(listener), f.e(type), flag);
    }

    @Override
    public void a(int id, int hash, com.ss.android.socialbase.downloader.depend.i listener, int type, boolean flag,
                  boolean extraFlag) {
        if (b == null) {
            return;
        }
        // Same conversion as the overload above, plus extraFlag, sent to the engine's six-argument
        // a.
        b.a(id, hash, g.a(listener), f.e(type), flag, extraFlag);
    }

    @Override
    public void a(int id, long value) {
        if (b == null) {
            return;
        }
        b.a(id, value);
    }

    @Override
    public void a(int id, Notification notification) {
        if (b == null) {
            return;
        }
        b.a(id, notification);
    }

    @Override
    public void a(int id, y listener) {
        if (b == null) {
            return;
        }
        b.a(id, g.a(listener));
    }

    @Override
    public void a(int id, List<com.ss.android.socialbase.downloader.model.b> chunks) {
        if (b == null) {
            return;
        }
        b.b(id, chunks);
    }

    @Override
    public void a(int id, boolean flag) {
        if (b == null) {
            return;
        }
        b.a(id, flag);
    }

    @Override
    public void a(aj listener) {
        if (b == null) {
            return;
        }
        b.a(g.a(listener));
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.model.a value) {
        if (b == null) {
            return;
        }
        b.b(g.a(value));
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.model.b chunk) {
        if (b == null) {
            return;
        }
        b.a(chunk);
    }

    @Override
    public void a(List<String> list) {
        if (b == null) {
            return;
        }
        b.a(list);
    }

    @Override
    public void a(boolean flag) {
        if (b == null) {
            return;
        }
        // The engine receives a constant true as its first argument; only flag comes from the
        // caller.
        b.a(true, flag);
    }

    @Override
    public boolean a(DownloadInfo downloadInfo) {
        return b != null && b.a(downloadInfo);
    }

    @Override
    public DownloadInfo b(String url, String savePath) {
        return b == null ? null : b.b(url, savePath);
    }

    @Override
    public List<DownloadInfo> b() {
        // The no-argument list query maps to the engine's d().
        return b == null ? null : b.d();
    }

    @Override
    public List<DownloadInfo> b(String key) {
        return b == null ? null : b.b(key);
    }

    @Override
    public void b(int id, int hash, com.ss.android.socialbase.downloader.depend.i listener, int type, boolean flag) {
        if (b == null) {
            return;
        }
        b.a(id, hash, g.a(listener), f.e(type), flag);
    }

    @Override
    public void b(int id, List<com.ss.android.socialbase.downloader.model.b> chunks) {
        if (b == null) {
            return;
        }
        b.a(id, chunks);
    }

    @Override
    public void b(int id, boolean flag) {
        if (b == null) {
            return;
        }
        b.b(id, flag);
    }

    @Override
    public void b(List<String> list) {
        if (b == null) {
            return;
        }

        b.b(list);
    }

    @Override
    public boolean b(int id) {
        return b != null && b.b(id);
    }

    @Override
    public boolean b(DownloadInfo downloadInfo) {
        return b != null && b.c(downloadInfo);
    }

    @Override
    public List<DownloadInfo> c(String key) {
        return b == null ? null : b.c(key);
    }

    @Override
    public void c(int id) {
        if (b == null) {
            return;
        }
        b.c(id);
    }

    @Override
    public void c(int id, boolean flag) {
        if (b == null) {
            return;
        }
        b.b(id, flag);
    }

    @Override
    public boolean c() {
        return b != null && b.c();
    }

    @Override
    public List<DownloadInfo> d(String key) {
        return b == null ? null : b.e(key);
    }

    @Override
    public void d(int id) {
        if (b == null) {
            return;
        }
        b.d(id);
    }

    @Override
    public void d(int id, boolean flag) {
        // Skips the engine and updates the process-wide d.a() singleton directly, so it runs even
        // when b is null.
        com.ss.android.socialbase.downloader.downloader.d.a().b(id, flag);
    }

    @Override
    public boolean d() {
        return b != null && b.f();
    }

    @Override
    public long e(int id) {
        if (b == null) {
            // No engine means a result of 0.
            return 0;
        }
        return b.e(id);
    }

    @Override
    public List<DownloadInfo> e(String key) {
        return b == null ? null : b.d(key);
    }

    @Override
    public void e() {
        if (b == null) {
            return;
        }
        b.g();
    }

    @Override
    public int f(int id) {
        return b == null ? 0 : b.f(id);
    }

    @Override
    public boolean f() {
        return b != null && b.b();
    }

    @Override
    public boolean g(int id) {
        return b != null && b.g(id);
    }

    @Override
    public DownloadInfo h(int id) {
        return b == null ? null : b.h(id);
    }

    @Override
    public List<com.ss.android.socialbase.downloader.model.b> i(int id) {
        return b == null ? null : b.i(id);
    }

    @Override
    public void j(int id) {
        if (b == null) {
            return;
        }
        b.j(id);
    }

    @Override
    public boolean k(int id) {
        return b != null && b.l(id);
    }

    @Override
    public void l(int id) {
        if (b == null) {
            return;
        }
        b.k(id);
    }

    @Override
    public int m(int taskId) {
        // Answered from the d.a() singleton, not the engine.
        return com.ss.android.socialbase.downloader.downloader.d.a().b(taskId);
    }

    @Override
    public boolean n(int id) {
        return b != null && b.n(id);
    }

    @Override
    public void o(int id) {
        if (b == null) {
            return;
        }
        b.o(id);
    }

    @Override
    public boolean p(int id) {
        return b != null && b.p(id);
    }

    @Override
    public y q(int id) {
        // The engine's listener is converted back with g.a before it crosses the interface; null
        // comes back when there is no engine.
        return b == null ? null : g.a(b.q(id));
    }

    @Override
    public ae r(int id) {
        return b == null ? null : g.a(b.r(id));
    }

    @Override
    public com.ss.android.socialbase.downloader.depend.g s(int id) {
        return b == null ? null : g.a(b.s(id));
    }
}
