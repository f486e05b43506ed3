/*
 * Base class for OAID providers that bind to a vendor service. getOaid asks the subclass for an
 * intent and a callback, runs one AidlConnection, and wraps a non-empty answer in a Result.
 * support reports whether the package given to the constructor is installed, and caches the answer
 * in a CachedCheck.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.bdtracker.CachedCheck;
import com.bytedance.bdtracker.SplashAdListener;
import com.bytedance.dr.OaidApi;

public abstract class BaseOaidProvider<SERVICE> implements OaidApi {
  public final String packageName;
  public final CachedCheck<Boolean> supportCache = new CachedCheck<Boolean>() {
    @Override public Boolean compute(Object[] objects) {
      // compute casts the first argument of get to Context. support passes that context after
      // rejecting null.
      return SplashAdListener.isAppInstalled((Context) objects[0], packageName);
    }
  };

  public BaseOaidProvider(String packageName) {
    this.packageName = packageName;
  }

  public abstract Intent createIntent(Context context);
  public abstract AidlConnection.Callback<SERVICE, String> createConnection();

  @Override public Result getOaid(@NonNull Context context) {

    Intent intent = createIntent(context);
    AidlConnection.Callback<SERVICE, String> callback = createConnection();

    String id = new AidlConnection<>(context, intent, callback).execute();

    Result result = null;
    // A null or empty answer leaves result null, so callers get null rather than a Result with an
    // empty OAID.
    if (!TextUtils.isEmpty(id)) {
      result = new Result();
      result.oaid = id;
    }

    return result;
  }

  @Override public boolean support(Context context) {
    if (context == null) {
      return false;
    }

    return supportCache.get(context);
  }
}
