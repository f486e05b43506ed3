/*
 * Builds a view tree by hand, with the title, back and close ids under the title bar id, then
 * checks that WebTitleBar, given only the page, shows the title and routes each click to its own
 * callback.
 */
package com.kwad.components.core.titlebar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebTitleBarTest {

    @Test
    public void titleIsShownAndBackAndCloseClicksReachTheirOwnCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout page = new FrameLayout(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setId(R.id.ksad_kwad_web_title_bar);
        TextView title = new TextView(context);
        title.setId(R.id.ksad_kwad_titlebar_title);
        ImageView back = new ImageView(context);
        back.setId(R.id.ksad_kwad_web_navi_back);
        ImageView close = new ImageView(context);
        close.setId(R.id.ksad_kwad_web_navi_close);
        bar.addView(title);
        bar.addView(back);
        bar.addView(close);
        page.addView(bar);

        // The title bar gets only the page root, so it has to find the bar and its children by id
        // beneath it.
        WebTitleBar titleBar = new WebTitleBar(page);
        final List<String> clicks = new ArrayList<>();
        titleBar.setClickListener(new WebTitleBar.TitleBarActionListener() {
            @Override
            public void onBackClick(View view) {
                clicks.add("back");
            }

            @Override
            public void onCloseClick(View view) {
                clicks.add("close");
            }
        });
        // setTitle writes the TitleBarInfo text into the title view.
        titleBar.setTitle(new TitleBarInfo("Offer"));
        // Clicks are fired after the listener is set; the list order shows that back reached
        // onBackClick and close reached onCloseClick, not the other way round.
        back.performClick();
        close.performClick();

        assertEquals("Offer", title.getText().toString());
        assertEquals(2, clicks.size());
        assertEquals("back", clicks.get(0));
        assertEquals("close", clicks.get(1));
    }
}
