/*
 * Finds the vertical screen position of a marker TextView within an activity's content.
 * findTextBarY starts at the content view, findMarkerTextView searches it depth-first for the
 * first TextView whose content description equals a decoded constant, and getViewY reads that
 * view's on-screen y. A result of -1 means there is no activity, the activity is finishing, or
 * nothing matched.
 */
package com.kwad.components.ad.reward.statusbar;

import app.widget.core.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public final class ContentTextLocator {


  public static boolean hasMarkerDescription(TextView textView) {
    if (textView == null) return false;
    final CharSequence description = textView.getContentDescription();
    // Calling equals on the decoded string means a null description gives false instead of
    // throwing.
    return StringDecoder.decode("").equals(description);
  }


  @SuppressLint("InternalInsetResource")
  public static int getViewY(TextView itemView) {
    if (itemView == null) {
      return -1;
    }
    // getLocationOnScreen fills in x then y, so index 1 is the top edge; for example, {0, 240}
    // gives 240.
    final int[] location = new int[2];
    itemView.getLocationOnScreen(location);
    return location[1];
  }

  public static TextView findMarkerTextView(ViewGroup parentView) {
    if (parentView == null) return null;

    // Children are visited in index order, and a nested group is searched completely before its
    // later siblings, so the first match in that order wins.
    for (int i = 0, count = parentView.getChildCount(); i < count; i++) {
      final View child = parentView.getChildAt(i);
      if (child instanceof ViewGroup) {
        TextView markerTextView = findMarkerTextView((ViewGroup) child);
        if (markerTextView != null) return markerTextView;
      } else if (child instanceof TextView) {
        TextView childTextView = (TextView) child;
        if (hasMarkerDescription(childTextView)) return childTextView;
      }
    }
    return null;
  }

  public static int findTextBarY(Activity activity) {

    if (activity == null || activity.isFinishing())     return -1;

    final Window window = activity.getWindow();
    final View decorView = window.getDecorView();
    final View contentView = decorView.findViewById(android.R.id.content);

    if (contentView instanceof ViewGroup) {
      TextView markTextView = findMarkerTextView((ViewGroup) contentView);
      if (markTextView != null) {
        return getViewY(markTextView);
      }
    }
    return -1;
  }
}
