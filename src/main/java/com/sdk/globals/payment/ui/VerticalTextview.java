/*
 * Cycles a list of strings through a TextSwitcher, sliding each new line up from below. Setup
 * order matters. textSize, textPadding and textColor must be set before setAnimTime, which
 * installs the factory that builds the text views. setTextStillTime must run before any message is
 * sent, because it creates handler. Each message 0 shows the next text and re-posts itself until
 * message 1 clears it.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One line that scrolls up through a list of texts (the pay page's "recently opened VIP" line).
 * Message 0 to {@link #handler} starts the scrolling, message 1 stops it.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public float textSize = 11f;
    public int textPadding = 5;
    public int textColor = Color.BLACK;
    public Handler handler;
    public int currentIndex = -1;
    public final ArrayList<String> textList = new ArrayList<>();

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slide duration; also makes the two text views from the text size, padding and colour set before. */
    public void setAnimTime(long animDuration) {
        setFactory(this);
        // The slide distances reuse the duration value as pixels: a 300 ms duration slides in from
        // 300 px below and out to 300 px above.
        Animation in = new TranslateAnimation(0, 0, animDuration, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(0, 0, 0, -animDuration);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** How long each text stays before the next one slides in. */
    public void setTextStillTime(final long time) {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // With an empty list nothing is shown, but the loop still re-posts, so texts
                    // set later start appearing without a new start message.
                    if (textList.size() > 0) {
                        currentIndex++;
                        // currentIndex starts at -1, so the first message shows item 0. The modulo
                        // wraps: with 3 texts, the fourth message shows index 0 again.
                        setText(textList.get(currentIndex % textList.size()));
                    }
                    handler.sendEmptyMessageDelayed(0, time);
                } else if (msg.what == 1) {
                    // Clears every queued 0, so even two loops started by repeated start messages
                    // stop together.
                    handler.removeMessages(0);
                }
            }
        };
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // Reset so the next message shows the first of the new texts.
        currentIndex = -1;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setPadding(textPadding, textPadding, textPadding, textPadding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        return t;
    }
}
