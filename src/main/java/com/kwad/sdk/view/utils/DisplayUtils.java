/*
 * Converts dp to pixels, reads the status-bar height and appends an inline picture to text.
 */
package com.kwad.sdk.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

public final class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own status_bar_height dimen; gives 0 when the system does not
        // define it.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // Shows the text with the picture after it, and shows the text view.
    public static void setTextWithIcon(TextView textView, String text, Bitmap icon) {
        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), icon);
        drawable.setBounds(0, 0, icon.getWidth(), icon.getHeight());
        // The trailing space is the character the ImageSpan replaces, so the picture follows the
        // text instead of covering its last character.
        SpannableString spannable = new SpannableString(text + " ");
        spannable.setSpan(new ImageSpan(drawable), spannable.length() - 1, spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setVisibility(View.VISIBLE);
    }
}
