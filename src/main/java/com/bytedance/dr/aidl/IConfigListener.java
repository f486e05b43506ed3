/*
 * Binder glue for a listener with no methods of its own. asInterface returns null for a null
 * binder, and the local object when the binder lives in this process under the decoded descriptor.
 * Otherwise it returns a Proxy that only keeps the remote binder for asBinder.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IConfigListener extends IInterface {

    abstract class Stub extends Binder implements IConfigListener {
        public static IConfigListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            return local instanceof IConfigListener ? (IConfigListener) local : new Proxy(binder);
        }

        public static class Proxy implements IConfigListener {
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
