/*
 * Restyles the custom views of TabLayout tabs on the wallpaper page. A selected tab gets a bold
 * title in the selected color and a visible scroll indicator; an unselected tab returns to the
 * default typeface, the unselected color and an invisible indicator. Tabs without a custom view
 * are left unchanged, and reselection does nothing.
 */
package app.widget.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.frag.WallPaperFrag;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

public final class WallPaperTabListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    /**
     * Page object whose context supplies the resources for the tab colors, so getContext must be
     * non-null whenever a tab changes.
     */
    public final WallPaperFrag.PageTrigger owner;

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // A null tab is skipped here, while onTabUnselected rejects it through a precondition.
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView != null) {
            Preconditions.requireNonNullWithText(customView, StringDecoder.decode(""));
            TextView tvTitle = customView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            // Both views are looked up by fixed ids, so each custom tab layout must contain a
            // title and a scroll indicator with these ids.
            View viewScroll = customView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            Preconditions.requireNonNullWithText(tvTitle, StringDecoder.decode(""));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(this.owner.getContext().getResources().getColor(R.color.app_func_tab_text_color_select));
            Preconditions.requireNonNullWithText(viewScroll, StringDecoder.decode(""));
            viewScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        // A null tab fails the precondition instead of being ignored.
        Preconditions.requireNonNull(tab);
        View customView = tab.getCustomView();
        if (customView != null) {
            Preconditions.requireNonNullWithText(customView, StringDecoder.decode(""));
            TextView tvTitle = customView.findViewById(R.id.voice_view_layout_voice_list_tv_title);
            View viewScroll = customView.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            tvTitle.setTextColor(this.owner.getContext().getResources().getColor(R.color.app_func_tab_text_color_unselect));
            Preconditions.requireNonNullWithText(viewScroll, StringDecoder.decode(""));
            viewScroll.setVisibility(View.INVISIBLE);
            Preconditions.requireNonNullWithText(tvTitle, StringDecoder.decode(""));
            tvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }

    public WallPaperTabListener(WallPaperFrag.PageTrigger owner) {
        this.owner = owner;
    }
}
