/*
 * Restyles the custom view of a Material TabLayout tab as selection changes. The selected tab's
 * title turns bold in the selected colour and its indicator view becomes visible. A deselected tab
 * returns to the default typeface and the unselected colour, and its indicator is hidden. The
 * fragment is held only to read colour resources, and reselecting a tab changes nothing.
 */
package app.widget.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.frag.WidgetFrag;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

public final class VoiceTabListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    public final WidgetFrag frag;

    public VoiceTabListener(WidgetFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // A null tab, or a tab without a custom view, is left alone, because the title and
        // indicator are looked up inside that custom view.
        if (tab == null) return;
        View view = tab.getCustomView();
        if (view != null) {
            Preconditions.requireNonNullWithText(view, StringDecoder.decode(""));
            TextView textView = view.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            View textViewLion = view.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(frag.getResources().getColor(R.color.app_func_tab_text_color_select));
            Preconditions.requireNonNullWithText(textViewLion, StringDecoder.decode(""));
            textViewLion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        Preconditions.requireNonNull(tab);
        View view = tab.getCustomView();
        if (view != null) {
            Preconditions.requireNonNullWithText(view, StringDecoder.decode(""));
            TextView textView = view.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            View textViewLion = view.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            textView.setTextColor(frag.getResources().getColor(R.color.app_func_tab_text_color_unselect));
            Preconditions.requireNonNullWithText(textViewLion, StringDecoder.decode(""));
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the tab
            // keeps the same size in both states.
            textViewLion.setVisibility(View.INVISIBLE);
            Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {

    }
}
