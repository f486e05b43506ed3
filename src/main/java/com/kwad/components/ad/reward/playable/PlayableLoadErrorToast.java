/*
 * Shows the playable load-error string resource as a toast when asked, skipping the toast if no
 * context is held; showLoadErrorToast returns true in both cases.
 */
package com.kwad.components.ad.reward.playable;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.listener.PlayableErrorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.utils.ToastUtils;

public final class PlayableLoadErrorToast
    implements PlayableErrorListener {
  @Nullable
  public Context mContext;

  @Override
  public final boolean showLoadErrorToast() {
    // Read into a local so the null check and the toast use the same reference.
    Context context = this.mContext;
    if (null != context) {
      ToastUtils.showToast(context, this.mContext.getResources().getString(R.string.ksad_reward_playable_load_error_toast), 0L);
    }
    return true;
  }

  public PlayableLoadErrorToast(Context context) {
    this.mContext = context;
  }
}
