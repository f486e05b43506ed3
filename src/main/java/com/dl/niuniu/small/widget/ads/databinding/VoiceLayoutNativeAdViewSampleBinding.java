/*
 * Gives the native ad sample layout a ViewBinding type whose getRoot returns null instead of an
 * inflated view.
 */
package com.dl.niuniu.small.widget.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceLayoutNativeAdViewSampleBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
