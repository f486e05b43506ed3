/*
 * Runs a guide screen that plays a looping video and optional background music, offers price plans
 * with a countdown, and starts a purchase for the chosen plan. initData binds views and media.
 * initListeners reads the order id and may ask the presenter to load the server config.
 * onConfigLoaded binds the price views and starts both countdown timers. startPayment prices the
 * purchase from the current VIP mode, the selected plan and any coupon, then hands off to
 * PaymentFlowKt.startPay; recordPaymentResult and handlePayError close the loading dialog and
 * clear payRequesting, and leaving goes through exitGuide, which may show a retention dialog
 * instead of finishing.
 */
package com.sdk.globals.payment.ui;

import app.widget.core.CommonUtils;
import app.widget.core.BaseActivity2;
import app.widget.core.CommonTipsDialog2;
import app.widget.core.ConfigLoadListener;
import app.widget.core.ConfigStore2;
import app.widget.core.CountDownManager;
import app.widget.core.CountdownTimer;
import app.widget.core.GuideHundredthsTimer;
import app.widget.core.HostedComponent;
import app.widget.core.DebugLogger;
import app.widget.core.DialogHelper;
import app.widget.core.GuideCountdownTimer;
import app.widget.core.ReBackCallback;
import app.widget.core.PayCallback;
import app.widget.core.PayGuideCallback;
import app.widget.core.PayGuideCallback2;
import app.widget.core.PayHelper;
import app.widget.core.PaymentConfigPresenter;
import app.widget.core.PaymentContext;
import app.widget.core.PaymentFlowKt;
import app.widget.core.PaymentPrefs;
import app.widget.core.ProgressListener;
import app.widget.core.SoundPlayer;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;
import app.widget.core.ToastUtils;
import app.widget.core.UserInfoManager;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.TriggerPayParams;
import com.sdk.globals.payment.ui.ve.PayPriceGuideView;
import com.sdk.globals.payment.ui.ve.PayVideoView;
import com.sdk.payment.R;

import java.util.Objects;

public class PayGuideActivity extends BaseActivity2<HostedComponent<?>> implements ConfigLoadListener,
        View.OnClickListener {


    public TextView secondText;
    public TextView perSecondText;


    public View backView;
    public View privacyTopView;
    public ImageView musicIconView;
    public TextView minuteText;
    public TextView feeDescText;
    /**
     * Holds -1 when no music is configured; every music step checks this value before touching the
     * shared SoundPlayer.
     */
    public int musicResourceId;
    public PayVideoView guideVideoView;
    /**
     * False after the user mutes with the music icon; onResume only resumes playback while this is
     * true.
     */
    public boolean musicOn = true;
    public TextView contentDescText;
    /**
     * Read from ConfigStore2 in initData; when true the year plan view is hidden.
     */
    public boolean isLimitOffer;
    public PayPriceGuideView constPriceView;
    public PayPriceGuideView yearPriceView;
    public CountdownTimer countDownTimer;
    /**
     * Plan 1 is the const price, 2 the one-year price and 3 the one-month price, as priced in
     * startPayment; the price view handlers only ever set 1 or 2.
     */
    public int selectedPlan = 1;
    public ServerConfigInfo serverConfig;
    /**
     * Set by onConfigLoaded even for a null config; while false, exitGuide finishes without
     * offering the pay-back dialog.
     */
    public boolean configLoaded;
    public boolean payBackDialogShown;
    /**
     * Blocks a second purchase while one is in flight; set just before startPay and cleared by
     * both result handlers.
     */
    public boolean payRequesting = false;

    /**
     * Taken from the launching intent, with a default substituted when it is empty.
     */
    public String orderId = "";
    public long countdownMillis;
    /**
     * Key under which the hundredths timer is registered, so onDestroy can cancel that same timer.
     */
    private static final int GUIDE_COUNTDOWN_ID = 1011;

    /**
     * Each failed check (no user, request in flight, mode 1, non-positive total) shows a toast and
     * returns before any dialog or payment call.
     */
    public final void startPayment() {
        if (PaymentContext.InstanceHolder.INSTANCE.userInfo == null) {
            ToastUtils.showLongToast(StringDecoder.decode(""));
            PaymentFlowKt.requireLogin();
            return;
        }

        if (payRequesting) {
            ToastUtils.showLongToast(StringDecoder.decode(""));
            return;
        }

        // Mode 1 refuses the purchase; in modes 2 and 3 the year or month price is deducted from
        // the new plan's price.
        final int payMode = PaymentFlowKt.getVipType();
        if (payMode == 1) {
            ToastUtils.showLongToast(StringDecoder.decode(""));
            return;
        }

        PriceConfig priceConfig = PaymentContext.InstanceHolder.INSTANCE.config.getPriceConfig();

        float deductAmount = 0;
        if (payMode == 2) {
            deductAmount = priceConfig.getOneYearPrice();
        } else if (payMode == 3) {
            deductAmount = priceConfig.getOneMonthPrice();
        }

        boolean usedRedPacket = false;
        float totalPrice = 0;
        String productIdSuffix = null;

        // Plan 1 takes the first price that applies, in order: limit-offer price, sale-dialog
        // price, then the const price; only the first two set a product id suffix.
        if (selectedPlan == 1) {
            if (ConfigStore2.isLimitMode()) {
                totalPrice = priceConfig.getLimitOffersPrices();
                totalPrice = totalPrice - deductAmount;
                productIdSuffix = StringDecoder.decode("");
            } else if (ConfigStore2.isSaleDialogShown()) {
                totalPrice = priceConfig.getJianLouPrices();
                totalPrice = totalPrice - deductAmount;
                productIdSuffix = StringDecoder.decode("");
            } else {
                totalPrice = priceConfig.getConstPrice();
                totalPrice = totalPrice - deductAmount;
            }
        } else {
            // For plans 2 and 3 the price is set only when it exceeds the deduction, so an equal
            // or lower price leaves totalPrice at 0 and is refused below; e.g. a year price of 198
            // in mode 3 with a month price of 30 gives 168.
            if (selectedPlan == 2) {
                if (priceConfig.getOneYearPrice() > deductAmount) {
                    totalPrice = priceConfig.getOneYearPrice();
                    totalPrice = totalPrice - deductAmount;
                }
            } else if (selectedPlan == 3) {
                if (priceConfig.getOneMonthPrice() > deductAmount) {
                    totalPrice = priceConfig.getOneMonthPrice();
                    totalPrice = totalPrice - deductAmount;
                }
            }
        }

        // Non-positive totals stop here; the toast depends on the mode, and in any other mode the
        // method returns without a message.
        if (totalPrice <= 0) {
            if (payMode == 2) {
                ToastUtils.showLongToast(StringDecoder.decode(""));
            } else if (payMode == 3) {
                ToastUtils.showLongToast(StringDecoder.decode(""));
            }
            return;
        }

        float couponDeduction = 0;

        RedPackageConfig redConfig = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();

        // The coupon is applied only when red packages are open, the login flag is set, the VIP
        // flag is not yet set and the config is not in show mode.
        if (RedPackageConfig.RedPackageHelper.open(redConfig)) {
            boolean couponActive = PaymentPrefs.INSTANCE.isLoginFlagSet();
            boolean couponUsed = PaymentPrefs.INSTANCE.isVipFlagSet();

            if (couponActive && !couponUsed) {
                boolean showPrice = RedPackageConfig.RedPackageHelper.isInShowMode(redConfig);
                if (!showPrice) {
                    couponDeduction = RedPackageConfig.RedPackageHelper.getCouponPrice(redConfig);
                    totalPrice = totalPrice - couponDeduction;

                    // A coupon larger than the price is clamped to 0.1, not zero; e.g. a price of
                    // 5.0 and a coupon of 6.0 yield 0.1.
                    if (totalPrice < 0) {
                        totalPrice = 0.1f;
                    }

                    usedRedPacket = true;
                }
            }
        }

        // The formatted value is the one logged, sent to startPay and captured for the success
        // record.
        totalPrice = CommonUtils.formatFloat(totalPrice);

        // Set before the loading dialog and startPay, so a second tap during the request hits the
        // earlier check.
        payRequesting = true;

        DialogHelper.Holder.INSTANCE.showDelayed(PayGuideActivity.this, false, StringDecoder.decode(""));

        // Captured as finals so the anonymous callback below can read them after this method
        // returns.
        final boolean finalUsedRedPacket = usedRedPacket;

        if (TextUtils.isEmpty(orderId)) {
            orderId = StringDecoder.decode("");
        }
        DebugLogger.writeLog(StringDecoder.decode("") + orderId + StringDecoder.decode("") + "" + StringDecoder.decode("") + selectedPlan + StringDecoder.decode("") + totalPrice + StringDecoder.decode("") + usedRedPacket);

        // With a suffix the product id is orderId joined with it; without one it is orderId alone.
        if (!TextUtils.isEmpty(productIdSuffix)) {
            productIdSuffix = StringBuilderUtil.joinOrderId(orderId, productIdSuffix);
        } else {
            productIdSuffix = orderId;
        }

        final float finalDeduc = couponDeduction;
        final float finalTotalPriceResult = totalPrice;

        // Plan and total are sent as strings; the success callback records the captured total and
        // deduction, not later field values.
        TriggerPayParams triggerPayParams = new TriggerPayParams(1, String.valueOf(selectedPlan), String.valueOf(totalPrice), usedRedPacket, StringDecoder.decode(""), productIdSuffix);
        PaymentFlowKt.startPay(PayGuideActivity.this, triggerPayParams, new PayCallback() {
            @Override
            public void onSuccess(String orderNo, String transactionId) {
                PayGuideActivity.recordPaymentResult(PayGuideActivity.this, finalUsedRedPacket, transactionId, finalTotalPriceResult, finalDeduc);
            }

            @Override
            public void onFail(int mode, String errorMessage) {
                PayGuideActivity.handlePayError(PayGuideActivity.this, errorMessage);
            }
        });
    }

    /**
     * Marks the coupon as used when one was applied, so startPayment skips it next time, then
     * stores the selected plan as the VIP type, broadcasts the paid total and reports an order
     * record.
     */
    public static void recordPaymentResult(PayGuideActivity activity, boolean usedRedPacket, String transactionId, float totalPriceResult, float finalDeduc) {
        DialogHelper.Holder.INSTANCE.dismissDelayed();
        if (usedRedPacket) {
            PaymentPrefs.INSTANCE.setVipFlag();
        }
        activity.payRequesting = false;
        ToastUtils.showLongToast(StringDecoder.decode(""));
        UserInfoManager.setVipType(activity.selectedPlan);
        Intent broadcastIntent = new Intent(StringDecoder.decode(""));
        // setPackage restricts delivery of the broadcast to receivers in this app.
        broadcastIntent.setPackage(activity.getPackageName());
        broadcastIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        broadcastIntent.putExtra(StringDecoder.decode(""), String.valueOf(totalPriceResult));
        activity.sendBroadcast(broadcastIntent);

        // Looks up an order id stored under a key built from the transaction id, falling back to
        // the transaction id itself, then overwrites that entry with an empty string.
        String orderId = CommonUtils.getStringPref(StringDecoder.decode("") + transactionId, transactionId);
        CommonUtils.putStringPref(StringDecoder.decode("") + transactionId, "");

        long currentTimeMs = System.currentTimeMillis();

        HistoryOrderListBean.HistoryOrderDetailBean orderBean = new HistoryOrderListBean.HistoryOrderDetailBean(activity.selectedPlan, currentTimeMs, 1, finalDeduc, orderId, totalPriceResult);
        CommonUtils.reportOrderDetail(orderBean);
    }

    /**
     * Clears the loading dialog and payRequesting so the user can retry, reports the error to the
     * host callback, and bumps the shared PayActivity2.failCount.
     */
    public static void handlePayError(PayGuideActivity activity, String errorMessage) {
        DialogHelper.Holder.INSTANCE.dismissDelayed();
        activity.payRequesting = false;

        PaymentContext.InstanceHolder.INSTANCE.payCallback.onEvent(StringDecoder.decode(""), "" + errorMessage);

        // Post-increment passes the count from before this failure to the check below.
        int failCount = PayActivity2.failCount++;
        if (failCount >= 0) {
            String message = StringBuilderUtil.buildMessage("", new StringBuilder(), errorMessage);
            CommonTipsDialog2.show(activity, StringDecoder.decode(""), message, "", StringDecoder.decode(""), new PayGuideCallback2(activity));
        } else {
            ToastUtils.showLongToast(StringDecoder.decode("") + errorMessage);
        }
    }

    /**
     * Reads the order id from the launching intent and reports it; the server config load is
     * requested only when a server config value is set, otherwise no load starts here.
     */
    @Override
    public void initListeners() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = StringDecoder.decode("");
        }

        DebugLogger.writeLog(StringDecoder.decode("")  + orderId);

        PaymentContext.InstanceHolder.INSTANCE.payCallback.onEvent(StringDecoder.decode(""), orderId);

        // requireNonNull turns a missing presenter into an immediate exception rather than a later
        // null dereference.
        if (!TextUtils.isEmpty(PaymentContext.InstanceHolder.INSTANCE.config.getServerConfig())) {
              ((PaymentConfigPresenter) Objects.requireNonNull(presenter)).loadServerConfig();
        }

    }

    /**
     * Binds views, prepares video and optional music, stores the current time in a preference and
     * hides the year plan in limit-offer mode.
     */
    @Override
    public void initData() {
        backView = findViewById(R.id.pay_activity_back_iv);
        constPriceView = findViewById(R.id.pay_activity_guide_price_view_const);
        yearPriceView = findViewById(R.id.pay_activity_guide_price_view_year);
        privacyTopView = findViewById(R.id.pay_layout_open_privacy_tv_top);
        musicIconView = findViewById(R.id.pay_guide_music_iv);
        feeDescText = findViewById(R.id.pay_view_vip_open_fee_desc_tv);
        minuteText = findViewById(R.id.pay_re_pay_dialog_count_minute_tv);
        secondText = findViewById(R.id.pay_re_pay_dialog_count_second_tv);
        perSecondText = findViewById(R.id.pay_re_pay_dialog_count_per_second_tv);
        guideVideoView = findViewById(R.id.pay_act_guide_videview);
        contentDescText = findViewById(R.id.pay_view_vip_open_content_desc_tv);

        PaymentConfig globalInfo = PaymentContext.InstanceHolder.INSTANCE.config;
        int videoResId = globalInfo.getGuidePageVideoResourceId();
        musicResourceId = globalInfo.getGuidePageMusicResourceId();

        guideVideoView.setVideoURI(Uri.parse(StringDecoder.decode("") + getPackageName() + StringDecoder.decode("") + videoResId));
        // Each completion sets the player to loop and restarts it, so the video keeps running.
        guideVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.setLooping(true);
                mp.start();
            }
        });

        if (musicResourceId != -1) {

            SoundPlayer player = SoundPlayer.getInstance();
            // Remember the current music volume and lower it to 35% of the maximum
            try {
                AudioManager audioManager = (AudioManager) PaymentContext.InstanceHolder.INSTANCE.application.getSystemService(StringDecoder.decode(""));
                // The read volume is always stored in player.savedVolume, and only the lowering is
                // skipped when it is zero; with a maximum of 15, the new volume is (int)(15 *
                // 0.35) = 5.
                if ((player.savedVolume = audioManager.getStreamVolume(3)) != 0) {
                    DebugLogger.writeLog(StringDecoder.decode("") + player.savedVolume);
                    audioManager.setStreamVolume(3, (int) (audioManager.getStreamMaxVolume(3) * (35 / 100.0F)), 0);
                }
            } catch (Exception e) {
            }
            // Any volume failure above is swallowed, so music playback still starts here.
            SoundPlayer.SingletonHolder.instance.play(musicResourceId, true, new PayGuideCallback(this));

        } else {

            musicIconView.setVisibility(View.GONE);

        }

        CommonUtils.putLongPref(StringDecoder.decode(""), System.currentTimeMillis());

        // In limit-offer mode only the const-price view remains visible.
        isLimitOffer = ConfigStore2.isLimitMode();
        if (isLimitOffer) {
            yearPriceView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_guide_pay;
    }

    @Override
    public void initViews() {
        backView.setOnClickListener(this);
        privacyTopView.setOnClickListener(this);
        musicIconView.setOnClickListener(this);
        contentDescText.setOnClickListener(this);
    }

    @Override
    public HostedComponent<?> createPresenter() {
        return new PaymentConfigPresenter(this);
    }

    /**
     * A null config finishes the screen after configLoaded is set; otherwise tapping a price view
     * selects its plan, highlights it, unhighlights the other and updates the fee text.
     */
    @Override
    public void onConfigLoaded(ServerConfigInfo config) {
        serverConfig = config;
        configLoaded = true;
        if (config == null) {
            finish();
            return;
        }

        constPriceView.bind(config.getPriceConfig(), 1, true, integer -> {
            selectedPlan = 1;
            constPriceView.updateBackground(true);

            yearPriceView.updateBackground(false);

            feeDescText.setText(StringDecoder.decode(""));
        });

        yearPriceView.bind(serverConfig.getPriceConfig(), 2, false, integer -> {
            selectedPlan = 2;

            yearPriceView.updateBackground(true);

            constPriceView.updateBackground(false);

            feeDescText.setText(StringDecoder.decode(""));
        });

        feeDescText.setText(StringDecoder.decode(""));

        PayHelper.registerActivityListener();

        // The countdown length comes from a preference, defaulting to 600000 ms (10 minutes); a
        // 1000 ms ticking timer and a hundredths timer registered under GUIDE_COUNTDOWN_ID both
        // use it.
        final long duration = CommonUtils.getLongPref(StringDecoder.decode(""), 600000L);
        countdownMillis = duration;

        DebugLogger.writeLog(StringDecoder.decode("") + duration);

        countDownTimer = new GuideCountdownTimer(this, duration, 1000);
        countDownTimer.start();

        CountDownManager.Holder.INSTANCE.start(new GuideHundredthsTimer(this,
                GUIDE_COUNTDOWN_ID, duration, 8));
    }

    /**
     * Review mode, or a config not yet loaded, finishes immediately; otherwise the pay-back dialog
     * offers quit, which finishes, or continue, which reruns startPayment.
     */
    public final void exitGuide() {
        if (PaymentContext.isReviewMode()) {
            finish();
            return;
        }

        if (!configLoaded) {
            finish();
            return;
        }

        payBackDialogShown = CommonUtils.showPayBackDialog(this, new ReBackCallback() {
            @Override
            public void onQuit() {
                finish();
            }

            @Override
            public void onContinuePay() {
                startPayment();
            }
        }, serverConfig);

        // When showPayBackDialog reports that no dialog appeared, the screen finishes at once.
        if (!payBackDialogShown) {
            finish();
        }
    }

    /**
     * Back uses the same exit path as the back icon.
     */
    @Override
    public void onBackPressed() {
        exitGuide();
    }

    /**
     * Restarts the video if it is not playing and resumes music only when it exists and the user
     * has not muted it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!guideVideoView.isPlaying()) {
            guideVideoView.start();
        }

        if (musicOn && musicResourceId != -1) {
            SoundPlayer.getInstance().resume();
        }
    }

    /**
     * Cancels the ticking timer, stops the video, stops and resets the shared player, calls its
     * listener's onFail before dropping it, and cancels the hundredths timer by id.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        guideVideoView.pause();
        guideVideoView.stopPlayback();

        if (musicResourceId != -1) {
            SoundPlayer player = SoundPlayer.getInstance();
            try {
                if (player.mediaPlayer != null) {
                    if (player.mediaPlayer.isPlaying()) {
                        player.mediaPlayer.stop();
                    }
                    player.mediaPlayer.reset();
                    if (player.listener != null) {
                        player.listener.onFail();
                    }
                    player.listener = null;
                }
            } catch (Exception e) {
            }
        }

        CountDownManager.Holder.INSTANCE.cancel(GUIDE_COUNTDOWN_ID);
    }


    /**
     * Back uses exitGuide, the top privacy text reports progress 3 to the host listener, the music
     * icon toggles playback, and the content text starts a purchase.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.pay_activity_back_iv) {
            exitGuide();
        } else if (viewId == R.id.pay_layout_open_privacy_tv_top) {

            PaymentContext.InstanceHolder.INSTANCE.config.getEventListener().onProgress(3);

        } else if (viewId == R.id.pay_guide_music_iv) {
            if (musicResourceId != -1) {

                if (musicOn) {
                    SoundPlayer.getInstance().pause();
                } else {
                    SoundPlayer.getInstance().resume();
                }
                musicOn = !musicOn;
                // The drawable reflects musicOn after the toggle.
                musicIconView.setImageResource(musicOn ? R.drawable.pay_guide_music_open : R.drawable.pay_guide_music_open_state);
            }

        } else if (viewId == R.id.pay_view_vip_open_content_desc_tv) {
            startPayment();
        }
    }

    /**
     * Video and music pause on every pause; only when finishing is the saved music volume restored
     * and progress 6 reported.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (guideVideoView.isPlaying()) {
            guideVideoView.pause();
        }

        if (musicResourceId != -1) {
            SoundPlayer.getInstance().pause();
            if (isFinishing()) {
                SoundPlayer player = SoundPlayer.SingletonHolder.instance;
                try {
                    AudioManager audioManager = (AudioManager) PaymentContext.InstanceHolder.INSTANCE.application.getSystemService(StringDecoder.decode(""));
                    // Restores the volume saved in initData, including a saved zero.
                    audioManager.setStreamVolume(3, player.savedVolume, 0);
                } catch (Exception e) {
                }
            }
        }

        if (isFinishing()) {
            ProgressListener listener = PaymentContext.InstanceHolder.INSTANCE.config.getEventListener();
            if (listener != null) {
                listener.onProgress(6);
            }
        }
    }

}
