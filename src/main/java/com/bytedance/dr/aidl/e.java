/*
 * Binder interface that declares no calls of its own. The static a(binder) turns a binder into an
 * e, returning null, a same-process implementation, or an a_2 proxy wrapping the remote binder.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface e extends IInterface {

   public abstract static class a extends Binder implements e {

      public a() {

      }

      public static e a(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            // The local object is cast only after the instanceof check, so the proxy is the
            // fallback for anything else.
            return (e)(local != null && local instanceof e?(e)local:new a_2(binder));
         }
      }

      public static class a_2 implements e {

         public IBinder a;

         public a_2(IBinder remote) {
            this.a = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.a;
         }
      }
   }

}
