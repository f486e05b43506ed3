/*
 * Binder client proxy for a remote service. Each call writes an interface token, sends transaction
 * code 1 synchronously, and reads the reply after rethrowing any exception the remote side
 * reported.
 */
package app.widget.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface RemoteQuery extends IInterface {

    final class Proxy2 implements RemoteQuery {
        public IBinder remote;

        public Proxy2(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        /**
         * Returns the string from the reply, or null when the transaction or the read throws; both
         * parcels are recycled in either case.
         */
        public String getSource() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(""));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                data.recycle();
                reply.recycle();
            }
            return null;
        }

        /**
         * A zero int in the reply means allowed; a nonzero reply or any Throwable yields false.
         */
        public boolean isAllowed() {
            boolean allowed = true;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(""));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                if (reply.readInt() != 0) {
                    allowed = false;
                }
            } catch (Throwable th) {
                allowed = false;
            }
            data.recycle();
            reply.recycle();
            return allowed;
        }
    }
}
