/*
 * Uses the asInterface pattern of IConfigListener: a null binder gives null, an in-process
 * implementation registered under the decoded descriptor is returned directly, and anything else
 * is wrapped in a Proxy. The Proxy adds no transaction code of its own. queryByKey delegates to
 * queryId inherited from IKeyedIdService.Stub.Proxy, so both names reach the same remote call.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The device-id service that answers one id per key (transaction 2, a string in, a string out):
 * its proxy is the one in {@link IKeyedIdService}.
 */
public interface IDeviceIdService extends IInterface {

    abstract class Stub extends Binder implements IDeviceIdService {
        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            return local instanceof IDeviceIdService ? (IDeviceIdService) local : new Proxy(binder);
        }

        public static class Proxy extends IKeyedIdService.Stub.Proxy implements IDeviceIdService {
            public Proxy(IBinder remote) {
                super(remote);
            }

            public String queryByKey(String key) throws RemoteException {
                return queryId(key);
            }
        }
    }
}
