/*
 * Binder interface with no calls of its own. asInterface returns the in-process object when the
 * binder has one under the decoded descriptor, and otherwise a Proxy that only keeps the remote
 * binder for asBinder.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IStatusListener extends IInterface {

    abstract class Stub extends Binder implements IStatusListener {
        public static IStatusListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            // A null local also fails instanceof, so every remote binder gets a new Proxy.
            return local instanceof IStatusListener ? (IStatusListener) local : new Proxy(binder);
        }

        public static class Proxy implements IStatusListener {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
