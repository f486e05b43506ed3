/*
 * Binds the title text and the back and close buttons of a web title bar found inside a given
 * layout, and forwards button clicks to one optional listener. If the layout or the bar is
 * missing, the view fields stay null, and setTitle and setCloseVisible then do nothing.
 */
package com.kwad.components.core.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

public final class WebTitleBar implements View.OnClickListener {
    @Nullable
    public TitleBarActionListener clickListener;
    @Nullable
    public TextView titleView;
    @Nullable
    public ImageView backView;
    @Nullable
    public ImageView closeView;
    public ViewGroup rootView;

    public interface TitleBarActionListener {
        void onBackClick(View view);

        void onCloseClick(View view);
    }

    public WebTitleBar(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }

        rootView = viewGroup.findViewById(R.id.ksad_kwad_web_title_bar);
        if (rootView == null) {
            return;
        }

        initView();
    }

    private void initView() {
        titleView = rootView.findViewById(R.id.ksad_kwad_titlebar_title);
        backView = rootView.findViewById(R.id.ksad_kwad_web_navi_back);
        closeView = (ImageView) rootView.findViewById(R.id.ksad_kwad_web_navi_close);
        closeView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    public final void setClickListener(@Nullable TitleBarActionListener titleBarActionListener) {
        this.clickListener = titleBarActionListener;
    }

    /**
     * Returns before titleBarInfo is read when the bar was not found, so a null info is only
     * dereferenced once the bar exists.
     */
    public final void setTitle(TitleBarInfo titleBarInfo) {
        if (rootView == null) {
            return;
        }

        if (titleView != null) {
            titleView.setText(titleBarInfo.getTitle());
        }
    }

    @MainThread
    public final void setCloseVisible(boolean visible) {
        if (closeView != null) {
            // GONE rather than INVISIBLE, so the hidden button gives up its space in the bar.
            closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final ViewGroup getTitleBar() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        if (clickListener == null) {
            return;
        }

        // Views are matched by identity against the two buttons. A click from any other view is
        // ignored, as is every click while no listener is set.
        if (v.equals(closeView)) {
            clickListener.onCloseClick(v);
        } else if (v.equals(backView)) {
            clickListener.onBackClick(v);
        }
    }
}
