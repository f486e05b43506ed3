/*
 * Shows two onboarding images, then a looping intro video with a next button, and can publish a
 * dynamic shortcut showing a limited offer price. Tapping the image advances guideIndex, and after
 * the last image a preference flag is stored and showGuide runs. showGuide either opens
 * MainActivity and finishes when AppHelper.shouldShowForcePage is false, or hides the image and
 * starts the video. initData jumps straight to showGuide when the flag read there is already set.
 * initViews and initData use the view fields that prepareViews looks up, so prepareViews has to
 * run first.
 */
package com.dl.niuniu.small.widget.ui.act;

import app.widget.core.AppHelper;
import app.widget.core.AppLog2;
import app.widget.core.ErrorReporter;
import app.widget.core.BasePresenter;
import app.widget.core.GuidePresenter;
import app.widget.core.GuideView;
import app.widget.core.PriceShortcutRemover;
import app.widget.core.NextStepClickListener;
import app.widget.core.PaymentContext;
import app.widget.core.AdConfig;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;
import app.widget.core.VoiceGuideRunnable;
import app.widget.core.VoiceVipNextVideoListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dl.common.base.BaseActivity;
import com.dl.guide.ui.PriceShortCutAct;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;

import java.util.ArrayList;

/**
 * 新手引导
 */
public class VoiceVipGuideActivity extends BaseActivity implements GuideView {
    public static final int[] guideImages = new int[]{R.mipmap.voice_vip_guide1, R.mipmap.voice_vip_guide2};
    public String[] videoUrls;
    public int guideStep = 0;
    public int guideIndex = 0;
    public ImageView guideBgView;
    public TextView guideButton;
    public VideoView videoView;
    public ImageView closeView;

    /**
     * Publishes a dynamic shortcut showing the limited offer price when the server config allows it.
     */
    public static void addPriceShortcut(VoiceVipGuideActivity activity) {
        String shortcutAddedKey = StringDecoder.decode("");
        boolean shortcutAdded = AppHelper.getBooleanPref(shortcutAddedKey, false);
        AppLog2.logDebug(StringDecoder.decode("") + shortcutAdded);
        // A VIP user whose shortcut flag is set goes to PriceShortcutRemover. Otherwise a shortcut
        // is only added when it is enabled, not yet added and nothing was purchased.
        if (AdConfig.isVip() && shortcutAdded) {
            PriceShortcutRemover.init(activity.getApplicationContext());
        } else {
            ServerCommonConfig config = AdConfig.config;
            // A missing server config counts as enabled; a present one needs the flag to equal 1.
            boolean shortcutEnabled = config == null || config.getIsOpenVipShortCut() == 1;
            if (shortcutEnabled && !shortcutAdded && !AdConfig.isPurchased()) {
                PaymentConfig paymentConfig = PaymentContext.InstanceHolder.INSTANCE.config;
                AppLog2.logDebug(StringDecoder.decode("") + paymentConfig);
                if (paymentConfig != null) {
                    PriceConfig priceConfig = paymentConfig.getPriceConfig();
                    if (priceConfig != null) {
                        float limitOffersPrices = priceConfig.getLimitOffersPrices();
                        // Needs a positive price and API 23 or higher. The ShortcutManager part
                        // needs API 25, so on API 23 and 24 nothing is published but the
                        // preference below is still stored.
                        if (limitOffersPrices > 0.0F && Build.VERSION.SDK_INT >= 23) {
                            Context applicationContext = activity.getApplicationContext();
                            // The label is built from the price appended by StringBuilder, e.g.
                            // 9.9 appends as 9.9.
                            String label = StringBuilderUtil.buildWith("", new StringBuilder().append(limitOffersPrices));
                            if (Build.VERSION.SDK_INT >= 25) {
                                ShortcutManager shortcutManager = applicationContext.getSystemService(ShortcutManager.class);
                                int maxShortcutCount = shortcutManager.getMaxShortcutCountPerActivity();
                                ArrayList<ShortcutInfo> shortcuts = new ArrayList<>();
                                Intent intent = new Intent(applicationContext, PriceShortCutAct.class);
                                intent.setAction(StringDecoder.decode(""));
                                ShortcutInfo info = new ShortcutInfo.Builder(applicationContext, StringDecoder.decode(""))
                                        .setShortLabel(label).setLongLabel(label)
                                        .setIcon(Icon.createWithResource(applicationContext,
                                                R.mipmap.voice_vip_guide_short_cut)).setIntent(intent).build();
                                shortcuts.add(info);
                                // setDynamicShortcuts replaces every dynamic shortcut of the app
                                // with this single one; the max count is only logged.
                                shortcutManager.setDynamicShortcuts(shortcuts);
                                AppLog2.logDebug(StringDecoder.decode("") + maxShortcutCount);
                            }
                            AppHelper.putBooleanPref(StringDecoder.decode(""), true);
                            AppLog2.logDebug(StringDecoder.decode(""));
                        }
                    }
                }
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new GuidePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_vip_guide;
    }

    @Override
    public void initViews() {
        // Modulo keeps the index inside the array, so the first image shows at index 0.
        guideBgView.setImageResource(guideImages[guideIndex % guideImages.length]);
        guideBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the step number 1-based, before guideIndex is advanced.
                ErrorReporter.logEvent(StringDecoder.decode("") + (guideIndex + 1), StringDecoder.decode(""));
                AppLog2.logDebug(StringDecoder.decode("") + guideIndex);
                guideIndex++;
                if (guideIndex < guideImages.length) {
                    guideBgView.setImageResource(guideImages[guideIndex % guideImages.length]);
                }
                // Once the last image has been tapped, the flag is stored and the video step
                // starts instead of showing another image.
                if (guideIndex >= guideImages.length) {
                    AppHelper.putBooleanPref(StringDecoder.decode(""), true);
                    showGuide();
                }
            }
        });
    }

    @Override
    public void prepareViews() {
        guideBgView = findViewById(R.id.voice_activity_play_guide_bg);
        guideButton = findViewById(R.id.voice_activity_play_guide_btn);
        videoView = findViewById(R.id.voice_activity_vip_guide_video_view);
        closeView = findViewById(R.id.voice_activity_vip_guide_close);
    }

    @Override
    public void initData() {
        AppHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("")));
        // Builds a resource URI for the raw video from the package name and resource id.
        videoUrls = new String[]{StringDecoder.decode("") + getPackageName() + StringDecoder.decode("") + R.raw.voice_vip_guide_sc};
        videoView.setVideoURI(Uri.parse(videoUrls[0]));
        // The first natural end restarts playback and turns on looping, so the video repeats from
        // then on.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                loopPlayer(mp);
            }
        });
        videoView.setOnClickListener(new VoiceVipNextVideoListener(this));
        boolean isVoiceVipAccessible = AppHelper.getBooleanPref(StringDecoder.decode(""), false);
        if (isVoiceVipAccessible) {
            showGuide();
        }
    }

    public final void showGuide() {
        // Returning right after finish keeps the views from being touched once MainActivity is
        // launched.
        boolean paywallRequired = AppHelper.shouldShowForcePage();
        if (!paywallRequired) {
            MainActivity.launcher.start(this, 0);
            finish();
            return;
        }
        // Hiding the image also stops its click listener from advancing the guide further.
        guideBgView.setBackground(null);
        guideBgView.setVisibility(View.GONE);
        videoView.start();
        guideButton.setBackgroundResource(R.mipmap.voice_vip_guide_next_use);
        guideButton.setOnClickListener(new NextStepClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
        // The counter grows on every resume, including the first. From the second resume onward,
        // with the flag set, VoiceGuideRunnable runs after 1000 ms on the video view's handler.
        int launchCount = AppHelper.getIntPref(StringDecoder.decode(""), 0);
        AppHelper.putIntPref(StringDecoder.decode(""), ++launchCount);
        boolean isVoiceVipAccessible = AppHelper.getBooleanPref(StringDecoder.decode(""), false);
        if (launchCount >= 2 && isVoiceVipAccessible) {
            videoView.postDelayed(new VoiceGuideRunnable(this), 1000);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, VoiceVipGuideActivity.class);
        // NEW_TASK lets a non-activity context start this; REORDER_TO_FRONT brings an existing
        // instance forward instead of creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
        // Suppresses the opening animation when the caller is an Activity.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Restarts playback, then sets looping so later ends repeat without this listener.
     */
    public static void loopPlayer(MediaPlayer mp) {
        mp.start();
        mp.setLooping(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and drops the view reference.
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            videoView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        try {
            // Disables the closing transition; any exception from it is swallowed.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            //NOOP
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A paused or not yet started video sends the user through showGuide again. During the
        // image steps this skips the remaining images.
        if (!videoView.isPlaying()) {
            showGuide();
        }
    }
}
