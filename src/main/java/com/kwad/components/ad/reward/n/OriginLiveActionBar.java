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
    public boolean zV = false;
    public RelativeLayout zU;
    public RewardPresenter qv;

    public KsAuthorIconView zT;
    public TextView zr;
    public TextView lB;
    public TextView zs;
    public KsLogoView zR;
    public KsLogoView zS;
    public String zW;

    public Runnable zX = new Runnable() {
        @Override
        public final void run() {
            try {
                DisplayUtils.setTextWithIcon(lB, zW, KsLogoView.a(zR));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                lB.setText(zW);
                lB.setVisibility(View.VISIBLE);
            }
        }
    };

    public OriginLiveActionBar(RewardPresenter presenter) {
        qv = presenter;
    }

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

    private void initView() {
        if (sG == null) {
            return;
        }
        zT = sG.findViewById(R.id.ksad_live_author_icon);
        zr = sG.findViewById(R.id.kwad_actionbar_title);
        lB = sG.findViewById(R.id.kwad_actionbar_des_text);
        zs = sG.findViewById(R.id.ksad_live_actionbar_btn);
        zS = sG.findViewById(R.id.ksad_reward_live_kwai_logo);

        if (!zV) {
            zU = sG.findViewById(R.id.ksad_reward_origin_live_relative);
        }

        sG.setOnClickListener(this);
        zs.setOnClickListener(this);
        zT.setOnClickListener(this);
        lB.setOnClickListener(this);
        zr.setOnClickListener(this);
    }

    public final void a(ViewGroup container, int adStyle) {
        if (adStyle == 8) {
            super.a(container, R.id.ksad_reward_origin_live_shop_stub,
                    R.id.ksad_reward_origin_live_root);
            zV = true;
        } else {
            super.a(container, R.id.ksad_reward_origin_live_base_stub,
                    R.id.ksad_reward_origin_live_root);
            zV = false;
        }
        initView();
    }

    private void b(AdTemplate adTemplate) {
        final AdInfo currentAdInfo = AdInfoHelper.getAdInfo(adTemplate);

        zr.setText(AdInfoHelper.getAuthorName(currentAdInfo));
        com.kwad.components.core.widget.AuthorIconStyle authorStyle = new com.kwad.components.core.widget.AuthorIconStyle();
        zT.setVisibility(View.VISIBLE);
        zT.b(adTemplate);
        zT.a(authorStyle);
        zs.setText(AdInfoHelper.getActionDescription(currentAdInfo));

        if (AdInfoHelper.getLiveType(currentAdInfo) == 8) {
            zS.setVisibility(View.VISIBLE);
            zS.bindAdTemplate(adTemplate);
            lB.setText(AdInfoHelper.getAdDescription(currentAdInfo));
        } else {
            zW = AdInfoHelper.getAdDescription(currentAdInfo);
            zR = new KsLogoView(sG.getContext(), false);
            zR.setLogoLoadFinishListener(new KsLogoView.a() {
                @Override
                public final void kd() {
                    lB.post(zX);
                }
            });
            zR.bindAdTemplate(adTemplate);
            zS.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBind(PageData pageData) {
        super.onBind(pageData);
        b(pageData.getAdTemplate());
    }

    @Override
    public final void onOrientationChanged(boolean landscape) {
        super.onOrientationChanged(landscape);
        Context context = sG.getContext();
        if (!SystemInfo.isPortrait()) {
            if (!zV) {
                sG.findViewById(R.id.ksad_reward_origin_live_base1)
                        .setVisibility(View.VISIBLE);
                // 修改 actionBar 的宽度
                ViewGroup.LayoutParams bLP = zU.getLayoutParams();
                bLP.width = context.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                zU.setLayoutParams(bLP);
                // 修改 actionButton width
                bLP = zs.getLayoutParams();
                bLP.width = context.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                zs.setLayoutParams(bLP);
            } else {
                ViewGroup.LayoutParams lP = sG.getLayoutParams();
                lP.width = context.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                sG.setLayoutParams(lP);
                h(sG, Gravity.RIGHT | Gravity.BOTTOM);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.equals(zs)) {
            qv.handleAdClick(1, v.getContext(), 29, 1);
        } else if (v.equals(zT)) {
            qv.handleAdClick(1, v.getContext(), 30, 1);
        } else if (v.equals(lB)) {
            qv.handleAdClick(1, v.getContext(), 32, 1);
        } else if (v.equals(zr)) {
            qv.handleAdClick(1, v.getContext(), 31, 1);
        } else if (v.equals(sG)) {
            qv.handleAdClick(1, v.getContext(), 53, 2);
        }
    }
}
