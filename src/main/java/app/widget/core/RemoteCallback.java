/*
 * Binder callback that receives either a Bundle or a fixed set of primitive values plus a string
 * from another process. The Stub registers itself under a descriptor. onTransact unpacks each
 * parcel in the order the sender wrote it and calls the matching method.
 */
package app.widget.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void sendBundle(int id, Bundle bundle);

    void sendValues(int id, long longValue, boolean booleanValue, float floatValue, double doubleValue, String stringValue);

    public static abstract class Stub extends Binder implements RemoteCallback {
        public Stub() {
            attachInterface((IInterface) this, StringDecoder.decode(""));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("");
            // Code 1 carries the values, code 2 a Bundle, and 1598968902 is
            // IBinder.INTERFACE_TRANSACTION, answered with the descriptor; any other code goes to
            // Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(descriptor);
                    return true;
                }
                data.enforceInterface(descriptor);
                // The id is read first; the int flag after it is 0 when the sender wrote a null
                // Bundle, and any other value means a Bundle follows.
                sendBundle(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            } else {
                data.enforceInterface(descriptor);
                // Java evaluates arguments left to right, so the reads follow the writer's order:
                // int id, long, boolean as int, float, double, string.
                sendValues(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(),
                        data.readString());
            }
            reply.writeNoException();
            return true;
        }
    }
}
