/*
 * Binder interface with one remote call that returns a string. The static a(binder) gives back
 * null for a null binder, the local object when caller and service share a process, and otherwise
 * an a_2 proxy that marshals each call through transact.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface b extends IInterface {

   public abstract static class a extends Binder implements b {

      public a() {
      }

      public static b a(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            // A local object is used only if it really implements b, so a mismatched local
            // interface still falls back to the proxy.
            return (b)(local != null && local instanceof b?(b)local:new b.a.a_2(binder));
         }
      }

      public static class a_2 implements b {

         public IBinder a;

         public a_2(IBinder remote) {
            this.a = remote;
         }

         /**
          * Sends transaction code 1 with the interface token and rethrows any exception written by
          * the remote side before reading the string. The finally block recycles both parcels on
          * every path.
          */
         public String a() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringDecoder.decode(""));
               this.a.transact(1, data, reply, 0);
               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public IBinder asBinder() {
            return this.a;
         }
      }
   }
}
