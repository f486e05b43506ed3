/*
 * Binder interface with one remote call that returns a string. The static a(binder) picks null, a
 * same-process implementation, or an a_2 proxy. The proxy's call goes through transact, and when
 * the remote side reports the transaction unhandled, it hands the call to a default implementation
 * held in the static field that f.a.a() returns.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface f extends IInterface {

   public abstract static class a extends Binder implements f {

      public a() {
      }

      public static f a(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            return (f)(local != null && local instanceof f?(f)local:new f.a.a_2(binder));
         }
      }

      public static class a_2 implements f {

         /**
          * Static default shared by all proxies. It stays null unless assigned, and while null an
          * unhandled transaction still goes on to read the reply.
          */
         public static f b;
         public IBinder a_4;

         public a_2(IBinder remote) {
            this.a_4 = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.a_4;
         }

         public String a() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringDecoder.decode(""));
               // transact returns false when the remote side did not handle code 1. Only then, and
               // only when a default is set, is the reply skipped.
               if(!this.a_4.transact(1, data, reply, 0) && f.a.a() != null) {
                  // Remote side did not handle the call: use the default implementation
                  return ((a_2) f.a.a()).a();
               }
               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }


      /**
       * Returns the shared default implementation, or null when none is set.
       */
      public static f a() {
         return a_2.b;
      }
   }

}
