/*
 * Client side of a binder interface whose one call, queryId, sends a string key to a remote
 * service and returns the string it answers. asInterface hands back the in-process object when the
 * binder has one, and otherwise wraps the binder in Proxy, which marshals the key into a Parcel
 * and runs transaction 2. A static defaultImpl on Proxy answers instead when the remote side
 * reports that it did not handle the call.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKeyedIdService extends IInterface {

   public abstract static class Stub extends Binder implements IKeyedIdService {

      public Stub() {

      }

      public static IKeyedIdService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            // queryLocalInterface is non-null only when the binder is an object in this process
            // registered under this descriptor, and then no Parcel marshalling is needed.
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            return local != null && local instanceof IKeyedIdService?(IKeyedIdService)local:new IKeyedIdService.Stub.Proxy(binder);
         }
      }

      public static class Proxy implements IKeyedIdService {

         public static IKeyedIdService defaultImpl;
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String queryId(String key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringDecoder.decode(""));
               data.writeString(key);
               // transact returns false when the remote side did not handle code 2, and only in
               // that case, with a default set, is the reply skipped.
               if (!this.remote.transact(2, data, reply, 0) && IKeyedIdService.Stub.getDefaultImpl() != null) {
                  // Remote side did not handle the call: use the default implementation
                  return ((Proxy) IKeyedIdService.Stub.getDefaultImpl()).queryId(key);
               }
               // readException rethrows an exception the remote side wrote into the reply, so it
               // has to come before the string result is read.
               reply.readException();
               return reply.readString();
            } finally {
               // Both pooled Parcels go back in finally, on the default-implementation return and
               // on exceptions too.
               reply.recycle();
               data.recycle();
            }
         }
      }


      public static IKeyedIdService getDefaultImpl() {
         return Proxy.defaultImpl;
      }
   }
}
