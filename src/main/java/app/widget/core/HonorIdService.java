/*
 * Binder interface whose Stub turns an IBinder into this interface through asInterface. A null
 * binder gives null. A binder in the same process whose local interface matches is used directly,
 * and any other is wrapped in a Proxy that only hands the binder back.
 */
package app.widget.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Honor's OAID service: its caller writes the transactions itself through the proxy's binder.
 */
public interface HonorIdService extends IInterface {

    abstract class Stub extends Binder implements HonorIdService {
        public static HonorIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process
            // under the given descriptor.
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            return local instanceof HonorIdService ? (HonorIdService) local : new Proxy(binder);
        }

        public static class Proxy implements HonorIdService {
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
