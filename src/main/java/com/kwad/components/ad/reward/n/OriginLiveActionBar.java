/*
 * Shows the live ad's action bar on a reward page. a inflates the shop or base layout according to
 * the ad style and finds its views. onBind fills the author, title, button text and description,
 * and onOrientationChanged widens the bar when the screen is not portrait. When the live type is
 * not 8, the description waits for a separately created logo view to call back, then is set with
 * that logo inline by a Runnable posted to the description view. Every click goes to the
 * presenter's handleAdClick with a code for the view that was tapped.
 */
package com.kwad.components.ad.reward.n;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.widget.KsAuthorIconView;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.view.utils.DisplayUtils;
import com.kwad.sdk.utils.SystemInfo;

public final class OriginLiveActionBar extends StubViewPage implements View.OnClickListener {
    /**
     * Set by a from the ad style before initView runs; it decides whether actionBarLayout is
     * looked up and which branch onOrientationChanged takes.
     */
    public boolean shopStyle = false;
    /**
     * Looked up only in the base layout; it stays null in shop style, and onOrientationChanged
     * touches it only when shopStyle is false.
     */
    public RelativeLayout actionBarLayout;
    public RewardPresenter presenter;

    public KsAuthorIconView authorIcon;
    public TextView titleText;
    public TextView descText;
    public TextView actionButton;
    /**
     * Created fresh on each bind when the live type is not 8; it is never added to a layout here
     * and only supplies the inline icon.
     */
    public KsLogoView logoView;
    /**
     * The logo from the layout: made visible and bound for live type 8, and hidden otherwise.
     */
    public KsLogoView kwaiLogo;
    /**
     * Kept in a field so that showDescriptionWithLogo, which runs later, can read it.
     */
    public String description;

    /**
     * Sets the description with the logo icon inline. If that throws, it falls back to the plain
     * description and makes the text visible, so the description is never left out.
     */
    public Runnable showDescriptionWithLogo = new Runnable() {
        @Override
        public final void run() {
            try {
                DisplayUtils.setTextWithIcon(descText, description, KsLogoView.a(logoView));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                descText.setText(description);
                descText.setVisibility(View.VISIBLE);
            }
        }
    };

    public OriginLiveActionBar(RewardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * For a view whose layout params are FrameLayout params, this anchors it to the bottom right
     * with a 20 dp bottom margin and requests a new layout. A null view, or one with any other
     * params type, is left unchanged.
     */
    public static void h(View embedView, int gravity) {
        if (embedView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = embedView.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            flp.bottomMargin = DisplayUtils.dp2px(embedView.getContext(), 20.0f);
            embedView.requestLayout();
        }
    }

    /**
     * Returns early with no root. Otherwise it finds the shared views, looks up the relative
     * container only in base style, and registers this class as the click listener on the root and
     * on four child views.
     */
    private void initView() {
        if (root == null) {
            return;
        }
        authorIcon = root.findViewById(R.id.ksad_live_author_icon);
        titleText = root.findViewById(R.id.kwad_actionbar_title);
        descText = root.findViewById(R.id.kwad_actionbar_des_text);
        actionButton = root.findViewById(R.id.ksad_live_actionbar_btn);
        kwaiLogo = root.findViewById(R.id.ksad_reward_live_kwai_logo);

        if (!shopStyle) {
            actionBarLayout = root.findViewById(R.id.ksad_reward_origin_live_relative);
        }

        // The root also takes clicks, so taps outside the four child views still report, with code
        // 53.
        root.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        authorIcon.setOnClickListener(this);
        descText.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    /**
     * Style 8 inflates the shop stub, and every other style inflates the base stub; both fall back
     * to the same include ID. shopStyle is set after inflation but before initView, which reads
     * it.
     */
    public final void a(ViewGroup container, int adStyle) {
        if (adStyle == 8) {
            super.a(container, R.id.ksad_reward_origin_live_shop_stub,
                    R.id.ksad_reward_origin_live_root);
            shopStyle = true;
        } else {
            super.a(container, R.id.ksad_reward_origin_live_base_stub,
                    R.id.ksad_reward_origin_live_root);
            shopStyle = false;
        }
        initView();
    }

    /**
     * Fills the bar for one ad: the author's name as the title, the author icon with a new style,
     * and the action text. For live type 8 the layout's logo is shown and the description is set
     * at once. For any other type a new logo view is bound, the layout's logo is hidden, and the
     * description appears only once the listener registered on the new logo is called.
     */
    private void b(AdTemplate adTemplate) {
        final AdInfo currentAdInfo = AdInfoHelper.getAdInfo(adTemplate);

        titleText.setText(AdInfoHelper.getAuthorName(currentAdInfo));
        com.kwad.components.core.widget.AuthorIconStyle authorStyle = new com.kwad.components.core.widget.AuthorIconStyle();
        authorIcon.setVisibility(View.VISIBLE);
        authorIcon.b(adTemplate);
        authorIcon.a(authorStyle);
        actionButton.setText(AdInfoHelper.getActionDescription(currentAdInfo));

        if (AdInfoHelper.getLiveType(currentAdInfo) == 8) {
            kwaiLogo.setVisibility(View.VISIBLE);
            kwaiLogo.bindAdTemplate(adTemplate);
            descText.setText(AdInfoHelper.getAdDescription(currentAdInfo));
        } else {
            description = AdInfoHelper.getAdDescription(currentAdInfo);
            logoView = new KsLogoView(root.getContext(), false);
            // View.post runs the Runnable on the UI thread, whatever thread this callback is
            // called on.
            logoView.setLogoLoadFinishListener(new KsLogoView.a() {
                @Override
                public final void kd() {
                    descText.post(showDescriptionWithLogo);
                }
            });
            logoView.bindAdTemplate(adTemplate);
            kwaiLogo.setVisibility(View.GONE);
        }
    }

    /**
     * a must have run first, because b uses the views without null checks.
     */
    @Override
    public final void onBind(PageData pageData) {
        super.onBind(pageData);
        b(pageData.getAdTemplate());
    }

    /**
     * Decides by SystemInfo.isPortrait() and acts only when the screen is not portrait. Base style
     * reveals a second base view and sets both the bar and the action button to the horizontal
     * card width. Shop style sets the root to that width and anchors it to the bottom right with
     * h. root must already exist, since its context is read before the check.
     */
    @Override
    public final void onOrientationChanged(boolean landscape) {
        super.onOrientationChanged(landscape);
        Context context = root.getContext();
        if (!SystemInfo.isPortrait()) {
            if (!shopStyle) {
                root.findViewById(R.id.ksad_reward_origin_live_base1)
                        .setVisibility(View.VISIBLE);
                // 修改 actionBar 的宽度
                ViewGroup.LayoutParams bLP = actionBarLayout.getLayoutParams();
                bLP.width = context.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                actionBarLayout.setLayoutParams(bLP);
                // 修改 actionButton width
                bLP = actionButton.getLayoutParams();
                bLP.width = context.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                actionButton.setLayoutParams(bLP);
            } else {
                ViewGroup.LayoutParams lP = root.getLayoutParams();
                lP.width = context.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                root.setLayoutParams(lP);
                h(root, Gravity.RIGHT | Gravity.BOTTOM);
            }
        }
    }

    /**
     * Maps each view to its own code for handleAdClick: 29 for the button, 30 for the icon, 32 for
     * the description and 31 for the title, each with a last argument of 1; the root itself gives
     * 53 with 2.
     */
    @Override
    public final void onClick(View v) {
        if (v.equals(actionButton)) {
            presenter.handleAdClick(1, v.getContext(), 29, 1);
        } else if (v.equals(authorIcon)) {
            presenter.handleAdClick(1, v.getContext(), 30, 1);
        } else if (v.equals(descText)) {
            presenter.handleAdClick(1, v.getContext(), 32, 1);
        } else if (v.equals(titleText)) {
            presenter.handleAdClick(1, v.getContext(), 31, 1);
        } else if (v.equals(root)) {
            presenter.handleAdClick(1, v.getContext(), 53, 2);
        }
    }
}
