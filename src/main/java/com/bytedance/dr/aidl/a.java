package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface a extends IInterface {

   public abstract static class a_2 extends Binder implements a {

      public a_2() {

      }

      public static a a(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            return (a)(local != null && local instanceof a?(a)local:new a.a_2.a_3(binder));
         }
      }

      public static class a_3 implements a {

         public static a b;
         public IBinder a_4;

         public a_3(IBinder remote) {
            this.a_4 = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.a_4;
         }

         public String a(String key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringDecoder.decode(""));
               data.writeString(key);
               if (!this.a_4.transact(2, data, reply, 0) && a.a_2.a() != null) {
                  // Remote side did not handle the call: use the default implementation
                  return ((a_3) a.a_2.a()).a(key);
               }
               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }


      public static a a() {
         return a_3.b;
      }
   }
}
