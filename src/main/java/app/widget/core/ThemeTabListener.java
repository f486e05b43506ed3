/*
 * Styles the custom views of the theme page's tabs as the selection changes. A selected tab gets a
 * bold title in the selected colour and a visible indicator view. A tab that loses selection goes
 * back to the default typeface and the unselected colour, and its indicator becomes invisible.
 * Reselecting a tab changes nothing.
 */
package app.widget.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.frag.ThemeFrag;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

/**
 * 主题页的标签选中监听
 */
public final class ThemeTabListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    // 外部类引用
    public final ThemeFrag themeFrag;

    public ThemeTabListener(ThemeFrag themeFrag) {
        this.themeFrag = themeFrag;
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // A null tab is ignored on selection, whereas onTabUnselected requires the tab to be
        // non-null.
        if (tab == null) return;

        View customView = tab.getCustomView();
        // Tabs without a custom view keep their default look.
        if (customView != null) {
            Preconditions.requireNonNullWithText(customView, StringDecoder.decode(""));
            TextView textView = customView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            View viewById = customView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(themeFrag.getResources()
                    .getColor(R.color.app_func_tab_text_color_select));
            Preconditions.requireNonNullWithText(viewById, StringDecoder.decode(""));
            viewById.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        Preconditions.requireNonNull(tab);
        View customView = tab.getCustomView();
        if (customView != null) {
            Preconditions.requireNonNullWithText(customView, StringDecoder.decode(""));
            TextView textView =
                    customView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            View viewById =
                    customView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            textView.setTextColor(themeFrag.getResources()
                    .getColor(R.color.app_func_tab_text_color_unselect));
            Preconditions.requireNonNullWithText(viewById, StringDecoder.decode(""));
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the tab
            // does not change size between states.
            viewById.setVisibility(View.INVISIBLE);
            Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }
}
