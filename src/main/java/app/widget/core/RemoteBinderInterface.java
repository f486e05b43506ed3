/*
 * Defines a binder interface and its Stub. asInterface returns null for a null binder. It returns
 * the local object when the binder lives in this process and implements this interface, and
 * otherwise wraps the binder in Proxy2.
 */
package app.widget.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteBinderInterface extends IInterface {


    public static abstract class Stub extends Binder implements RemoteBinderInterface {
        public static RemoteBinderInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(""));
                if (localInterface != null && localInterface instanceof RemoteBinderInterface) {
                    return (RemoteBinderInterface) localInterface;
                }
                // Proxy2 only keeps the binder it is given and returns it from asBinder.
                return new Proxy2(binder);
            }
        }

        public static class Proxy2 implements RemoteBinderInterface {
            public IBinder binder;

            public Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

        }
    }
}
