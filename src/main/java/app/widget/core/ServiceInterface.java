/*
 * Binder contract with two calls, getName and isEnabled. Its Stub's asInterface returns the local
 * object when the binder lives in this process; otherwise it returns a Proxy2 that turns each call
 * into a Parcel transaction. Proxy2 writes the interface token, transacts with code 1 or 3,
 * rethrows any remote exception read from the reply and recycles both parcels.
 */
package app.widget.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ServiceInterface extends IInterface {

    String getName();

    boolean isEnabled();

    static abstract class Stub extends Binder implements ServiceInterface {

        /**
         * Key passed to queryLocalInterface to find an implementation living in this process.
         */
        public static final String DESCRIPTOR = StringDecoder.decode("");

        public static ServiceInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // With no matching local object, the binder belongs to another process, so every call
            // goes through a proxy instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceInterface)) {
                return new Proxy2(iBinder);
            }
            return (ServiceInterface) queryLocalInterface;
        }

        public static class Proxy2 implements ServiceInterface {

            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getName() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode(""));
                        this.remote.transact(1, data, reply, 0);
                        // readException rethrows an exception reported by the remote side before
                        // the reply value is read.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean isEnabled() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode(""));
                        this.remote.transact(3, data, reply, 0);
                        reply.readException();
                        // The remote side sends the boolean as an int; any nonzero value counts as
                        // true.
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // 不声明受检异常，将原异常原样抛出
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original Throwable is thrown as is
                // and the declared return value is never produced.
                throw (T) thrown;
            }
        }
    }
}
