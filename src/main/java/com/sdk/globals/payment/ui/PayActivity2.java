/*
 * Hosts the membership purchase screen: it binds the layout's views, loads server configuration
 * through a PaymentConfigPresenter, and fills the price options, pay-way selectors, rolling
 * recent-buyer text, comment and feature lists once onConfigLoaded arrives. A tap on any open
 * button runs startPay, which works out a price from the chosen option, the user's current VIP
 * type and an optional coupon, then hands a TriggerPayParams to PaymentFlowKt.startPay. The result
 * comes back through onPaySuccess or onPayFail. The payInProgress flag, selectedPriceIndex and
 * payType are shared state that links the UI callbacks to the pay call. Leaving the screen goes
 * through handleBack, which may offer a retention dialog that can restart payment.
 */
package com.sdk.globals.payment.ui;

import app.widget.core.HostedComponent;
import app.widget.core.ConfigLoadListener;
import app.widget.core.DebugLogger;
import app.widget.core.DialogHelper;
import app.widget.core.HorizontalLayoutManager;
import app.widget.core.CountDownManager;
import app.widget.core.NonScrollingLayoutManager;
import app.widget.core.PayActivityListener;
import app.widget.core.ReBackCallback;
import app.widget.core.PayCallback;
import app.widget.core.PayHelper;
import app.widget.core.PayReceiver;
import app.widget.core.PayScrollListener;
import app.widget.core.PaymentConfigPresenter;
import app.widget.core.PaymentContext;
import app.widget.core.PaymentFlowKt;
import app.widget.core.PaymentViewUpdater;
import app.widget.core.PrefsStore;
import app.widget.core.ProgressListener;
import app.widget.core.PaymentPrefs;
import app.widget.core.BaseActivity2;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;
import app.widget.core.ToastUtils;
import app.widget.core.UserInfoManager;
import app.widget.core.ConfigStore2;
import app.widget.core.CommonUtils;
import app.widget.core.CommonTipsDialog2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.VipFunctionAdapter;
import com.sdk.globals.payment.adapter.VipUserCommentAdapter;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.RecentUserOpenVipConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.TriggerPayParams;
import com.sdk.globals.payment.bean.UserCommentConfig;
import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.globals.payment.ui.ve.PayOpenBtn;
import com.sdk.globals.payment.ui.ve.PayPriceView;
import com.sdk.payment.R;

import java.util.ArrayList;

public class PayActivity2 extends BaseActivity2 implements ConfigLoadListener, View.OnClickListener {

    public TextView historyTv;
    public ServerConfigInfo serverConfig;

    public TextView feeDescTv;

    public VerticalTextview recentOpenTextView;
    public TextView privacyTv;

    public RecyclerView commentRecyclerView;
    public RecyclerView functionRecyclerView;

    public PayPriceView priceView1;
    public PayPriceView priceView2;
    public PayPriceView priceView3;

    public RelativeLayout wxPayRoot;
    public ImageView wxPayIcon;
    public RelativeLayout aliPayRoot;
    public ImageView aliPayIcon;

    /**
     * Selected pay way, set only by selectPayWay; 1 and 2 match the two selector rows and also
     * pick the extras onPaySuccess broadcasts.
     */
    public int payType;

    public PayOpenBtn openBtnTop;
    public PayOpenBtn openBtnBottom;
    public PayOpenBtn openBtnFloat;
    public View backView;

    public View privacyTopView;
    public View privacyBottomView;

    // 防抖相关
    private static final long DEBOUNCE_INTERVAL = 100;
    // 防抖相关字段
    public long lastClickTime = 0;


    /**
     * Lets a PaymentViewUpdater through at most once per DEBOUNCE_INTERVAL and runs it 100 ms
     * later on the shared handler. Example: calls at 1000 and 1050 ms post only once; a call at
     * 1100 ms posts again. Math.abs keeps a clock that moved backwards from blocking calls for
     * good.
     */
    public static void throttleRun(PayActivity2 activity) {
        long now = System.currentTimeMillis();
        long diff = Math.abs(now - activity.lastClickTime);
        if (diff >= DEBOUNCE_INTERVAL) {
            activity.lastClickTime = now;
            PaymentContext.InstanceHolder.INSTANCE.handler.postDelayed(new PaymentViewUpdater(activity), 100);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_pay;
    }

    @Override
    public void initViews() {
        // These listeners need the views that initData assigns; if this ran before initData the
        // fields would still be null.
        backView.setOnClickListener(this);
        openBtnFloat.setOnClickListener(this);
        openBtnBottom.setOnClickListener(this);
        openBtnTop.setOnClickListener(this);
        privacyBottomView.setOnClickListener(this);
        privacyTopView.setOnClickListener(this);
        historyTv.setOnClickListener(this);
    }

    @Override
    public HostedComponent createPresenter() {
        return new PaymentConfigPresenter(this);
    }

    @Override
    public void initData() {
        recentOpenTextView = this.findViewById(R.id.pay_layout_recent_open_app_tv);
        privacyTv = this.findViewById(R.id.pay_layout_pay_vip_privacy_tv);


        commentRecyclerView = this.findViewById(R.id.pay_layout_user_comment_rlv);
        functionRecyclerView = this.findViewById(R.id.pay_layout_function_rlv);

        priceView1 = this.findViewById(R.id.pay_layout_price_view1);

        priceView2 = this.findViewById(R.id.pay_layout_price_view2);

        priceView3 = this.findViewById(R.id.pay_layout_price_view3);


        wxPayRoot = this.findViewById(R.id.pay_layout_select_pay_way_wx_root);
        wxPayIcon = this.findViewById(R.id.pay_layout_select_pay_way_wx_iv);
        aliPayRoot = this.findViewById(R.id.pay_layout_select_pay_way_ali_root);
        aliPayIcon = this.findViewById(R.id.pay_layout_select_pay_way_ali_iv);
        historyTv = this.findViewById(R.id.pay_activity_history_tv);
        feeDescTv = this.findViewById(R.id.pay_view_vip_open_fee_desc_tv);

        openBtnTop = this.findViewById(R.id.pay_layout_open_btn_top);
        openBtnBottom = this.findViewById(R.id.pay_layout_open_btn_bottom);
        openBtnFloat = this.findViewById(R.id.pay_layout_open_btn_float);
        backView = this.findViewById(R.id.pay_activity_back_iv);
        privacyTopView = this.findViewById(R.id.pay_layout_open_privacy_tv_top);
        privacyBottomView = this.findViewById(R.id.pay_layout_open_privacy_tv_bottom);

        // In limit mode only the first price option stays on screen, so selectedPriceIndex can
        // only stay at its default of 1.
        if (ConfigStore2.isLimitMode()) {
            priceView2.setVisibility(View.GONE);
            priceView3.setVisibility(View.GONE);
        }

    }

    public BroadcastReceiver payResultReceiver;
    /**
     * Becomes true only in onConfigLoaded; until then handleBack closes the screen at once instead
     * of offering the back dialog.
     */
    public boolean configLoaded = false;

    public String orderId = "";

    @Override
    public void initListeners() {
        Intent intent = getIntent();
        if (null != intent) {
            // The order id comes from the launch intent (see launch); a missing or empty extra
            // falls back to a default below, so orderId is not left empty.
            orderId = intent.getStringExtra(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = StringDecoder.decode("");
        }
        DebugLogger.writeLog(StringDecoder.decode("") + orderId);
        PaymentContext.InstanceHolder.INSTANCE.payCallback.onEvent(StringDecoder.decode(""), this.orderId);
        // Server config is requested only when the config holds a non-empty server config string;
        // otherwise onConfigLoaded never fires and the price views stay unset.
        if (!TextUtils.isEmpty(PaymentContext.InstanceHolder.INSTANCE.config.getServerConfig())) {
            ((PaymentConfigPresenter) presenter).loadServerConfig();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        // Receiver for the two actions above; it is unregistered in onDestroy, so the pair must
        // stay balanced.
        payResultReceiver = new PayReceiver(this);
        registerReceiver(payResultReceiver, intentFilter);
    }

    /**
     * Chooses how to leave: review mode just finishes; before config loads it finishes and reports
     * progress 4; otherwise it asks CommonUtils for the back dialog. Every exit path other than
     * review mode and "continue" reports progress 4 to the event listener.
     */
    public final void handleBack() {
        if (PaymentContext.isReviewMode()) {
            finish();
            return;
        }
        if (!configLoaded) {
            finish();
            ProgressListener progressListener = PaymentContext.InstanceHolder.INSTANCE.config.getEventListener();
            if (null != progressListener) {
                progressListener.onProgress(4);
            }
            return;
        }

        boolean dialogShowed = CommonUtils.showPayBackDialog(this, new ReBackCallback() {
            @Override
            public void onQuit() {
                finish();
                ProgressListener progressListener = PaymentContext.InstanceHolder.INSTANCE.config.getEventListener();
                if (null != progressListener) {
                    progressListener.onProgress(4);
                }
            }

            @Override
            public void onContinuePay() {
                // Continuing re-applies prices and each button's own pay type before calling
                // startPay again, so the screen reflects current state when payment restarts.
                PayActivity2.this.priceView1.updatePrices();
                PayActivity2.this.openBtnTop.setPayType(openBtnTop.payType);
                openBtnFloat.setPayType(openBtnFloat.payType);
                openBtnBottom.setPayType(openBtnBottom.payType);
                startPay();
            }
        }, serverConfig);
        // A false result means no dialog was shown, so the screen closes as if the user had chosen
        // to quit.
        if (!dialogShowed) {
            finish();
            ProgressListener progressListener = PaymentContext.InstanceHolder.INSTANCE.config.getEventListener();
            if (null != progressListener) {
                progressListener.onProgress(4);
            }
        }
    }

    /**
     * Runs a purchase: checks login, a pay already running and VIP type 1, then derives the amount
     * to charge and starts the pay flow with callbacks into onPayFail and onPaySuccess.
     */
    public final void startPay() {

        if (PaymentContext.InstanceHolder.INSTANCE.userInfo == null) {
            ToastUtils.showLongToast(StringDecoder.decode(""));
            PaymentFlowKt.requireLogin();
            return;
        }
        if (payInProgress) {
            ToastUtils.showLongToast(StringDecoder.decode(""));
            return;
        }
        // vipType 2 or 3 means an existing membership whose price is subtracted as a credit; any
        // other value leaves the credit at 0.
        int vipType = PaymentFlowKt.getVipType();
        if (vipType == 1) {
            ToastUtils.showLongToast(StringDecoder.decode(""));
            return;
        }

        PriceConfig priceConfig = PaymentContext.InstanceHolder.INSTANCE.config.getPriceConfig();

        float oringi = 0F;
        if (vipType == 2) {
            oringi = priceConfig.getOneYearPrice();
        } else if (vipType == 3) {
            oringi = priceConfig.getOneMonthPrice();
        }
        String extra = null;
        //原价--->现在价格
        float finalprice = 0F;
        // Example: vipType 2 with a year price of 30 and a const price of 98 gives 68 for option
        // 1. Options 2 and 3 stay at 0 unless their price is strictly above the credit, and option
        // 1 can go to 0 or below; both then hit the check below.
        if (selectedPriceIndex == 1) {
            if (ConfigStore2.isLimitMode()) {
                finalprice = priceConfig.getLimitOffersPrices() - oringi;
                // extra is set for the limit-offer and sale-dialog prices, and is later appended
                // to the outgoing order id.
                extra = StringDecoder.decode("");
            } else if (!ConfigStore2.isSaleDialogShown()) {
                finalprice = priceConfig.getConstPrice() - oringi;
            } else {
                finalprice = priceConfig.getJianLouPrices() - oringi;
                extra = StringDecoder.decode("");
            }
        } else if (selectedPriceIndex == 2) {
            //如果原的已经大于选中的，那就不能购买
            if (priceConfig.getOneYearPrice() > oringi) {
                finalprice = priceConfig.getOneYearPrice() - oringi;
            }
        } else if (selectedPriceIndex == 3 && priceConfig.getOneMonthPrice() > oringi) {
            finalprice = priceConfig.getOneMonthPrice() - oringi;
        }
        // A non-positive amount means the current membership already covers the choice, so the
        // user gets a toast and nothing is charged.
        if (finalprice <= 0) {
            if (vipType == 2) {
                ToastUtils.showLongToast(StringDecoder.decode(""));
            } else if (vipType == 3) {
                ToastUtils.showLongToast(StringDecoder.decode(""));
            }
            return;
        }
        float finalCouponPrice = 0F;
        boolean finalUseCouponFlag = false;
        RedPackageConfig redPackageConfig = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();
        if (RedPackageConfig.RedPackageHelper.open(redPackageConfig)) {
            // A coupon counts as usable when the login flag is set and the VIP flag is not;
            // onPaySuccess sets the VIP flag once the coupon is spent.
            boolean received = PaymentPrefs.INSTANCE.isLoginFlagSet();
            boolean used = PaymentPrefs.INSTANCE.isVipFlagSet();
            boolean hasCoupon = (received && !used);

            if (hasCoupon && !RedPackageConfig.RedPackageHelper.isInShowMode(redPackageConfig)) {
                finalUseCouponFlag = true;
                finalCouponPrice = RedPackageConfig.RedPackageHelper.getCouponPrice(redPackageConfig);
                finalprice = finalprice - finalCouponPrice;
                // The coupon may not push the amount below zero; example: 3 minus a coupon of 5
                // gives -2, which is raised to 0.1 so a positive amount is still charged.
                if (finalprice < 0) {
                    finalprice = 0.1F;
                }
            }
        }
        finalprice = CommonUtils.formatFloat(finalprice);

        // Set before the pay call so further taps are refused; onPaySuccess and onPayFail clear
        // it.
        payInProgress = true;

        DialogHelper.Holder.INSTANCE.showDelayed(this, false, StringDecoder.decode(""));
        if (TextUtils.isEmpty(orderId)) {
            orderId = StringDecoder.decode("");
        }
        // Builds a log line holding the order id, pay type, price option, final amount and coupon
        // flag.
        StringBuilder stringBuilder = new StringBuilder();


        stringBuilder.append(StringDecoder.decode(""));
        StringBuilderUtil.appendString(stringBuilder, orderId, "");
        StringBuilderUtil.appendInt(stringBuilder, payType, "");
        stringBuilder.append(selectedPriceIndex)
                .append(StringDecoder.decode("")).append(finalprice).append(StringDecoder.decode(""))
                .append(finalUseCouponFlag);

        DebugLogger.writeLog(stringBuilder.toString());

        // Effectively final copies are needed because the anonymous PayCallback captures them.
        boolean finalUseCouponFlag1 = finalUseCouponFlag;
        String finalOutOrderId = orderId;
        if (!TextUtils.isEmpty(extra)) {
            finalOutOrderId = StringBuilderUtil.concat(finalOutOrderId, extra);
        }
        String finalOutOrderId1 = finalOutOrderId;
        float finalCouponPrice1 = finalCouponPrice;
        float finalprice1 = finalprice;
        PaymentFlowKt.startPay(this, new TriggerPayParams(payType, String.valueOf(selectedPriceIndex), String.valueOf(finalprice), finalUseCouponFlag, StringDecoder.decode(""), finalOutOrderId1), new PayCallback() {
            @Override
            public void onFail(int failCode, String msg) {
                PayActivity2.onPayFail(PayActivity2.this, msg);

            }

            @Override
            public void onSuccess(String transId, String outOrderId) {
                // outOrderId comes from the pay flow, not from the local copy, so the stored order
                // detail is looked up by the id the flow reports.
                PayActivity2.onPaySuccess(PayActivity2.this, finalUseCouponFlag1, outOrderId, finalprice1, finalCouponPrice1);
            }
        });


    }

    /**
     * All open buttons share startPay; the privacy links report progress 3 to the event listener
     * instead of opening anything here.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.pay_activity_back_iv) {
            handleBack();
        } else if (vid == R.id.pay_layout_open_btn_top || vid == R.id.pay_layout_open_btn_bottom || vid == R.id.pay_layout_open_btn_float) {
            startPay();
        } else if (vid == R.id.pay_layout_open_privacy_tv_bottom || vid == R.id.pay_layout_open_privacy_tv_top) {
            ProgressListener progressListener = PaymentContext.InstanceHolder.INSTANCE.config.getEventListener();
            if (null != progressListener) {
                progressListener.onProgress(3);
            }
        } else if (vid == R.id.pay_activity_history_tv) {
            PayHistoryActivity.launch(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Message 1 here pairs with the message 0 sent in onConfigLoaded to run the rolling text.
        if (null != recentOpenTextView.handler) {
            recentOpenTextView.handler.sendEmptyMessage(1);
        }
        CountDownManager.Holder.INSTANCE.cancel(1008);
        unregisterReceiver(payResultReceiver);
    }

    /**
     * Static, so the count is shared by every instance of this screen for the life of the process.
     */
    public static int failCount = 0;
    //是否在支付中
    public boolean payInProgress = false;
    /**
     * Price option chosen on screen, 1 to 3; it starts at 1 to match priceView1 being selected
     * first in onConfigLoaded.
     */
    public int selectedPriceIndex = 1;

    /**
     * Finishes a successful payment: closes the progress dialog, marks the coupon spent if used,
     * frees payInProgress, records the VIP type and broadcasts the result.
     */
    public static void onPaySuccess(PayActivity2 activity, boolean usedcoupon, String outOrderId, float finalprice, float finalCouponPrice) {
        DialogHelper.Holder.INSTANCE.dismissDelayed();
        if (usedcoupon) {
            PaymentPrefs.INSTANCE.setVipFlag();
        }
        activity.payInProgress = false;
        ToastUtils.showLongToast(StringDecoder.decode(""));
        UserInfoManager.setVipType(activity.selectedPriceIndex);

        // The broadcast is limited to this app's package; which extra key and value it carries
        // depends on payType.
        Intent intent = new Intent(StringDecoder.decode(""));
        String strkey;
        String value;
        if (activity.payType == 1) {

            strkey = StringDecoder.decode("");
            value = StringDecoder.decode("");
        } else {

            strkey = StringDecoder.decode("");
            value = StringDecoder.decode("");
        }
        intent.putExtra(strkey, value);


        intent.putExtra(StringDecoder.decode(""), String.valueOf(finalprice));
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);


        // Order detail is read from a preference keyed by a prefix plus outOrderId, defaulting to
        // outOrderId itself, then overwritten with an empty string so it is used once.
        String orderDetail = CommonUtils.getStringPref(StringDecoder.decode("") + outOrderId, outOrderId);
        CommonUtils.putStringPref(StringDecoder.decode("") + outOrderId, "");

        long time = System.currentTimeMillis();
        HistoryOrderListBean.HistoryOrderDetailBean d = new HistoryOrderListBean.HistoryOrderDetailBean(activity.selectedPriceIndex, time, activity.payType, finalCouponPrice, orderDetail, finalprice);
        CommonUtils.reportOrderDetail(d);
        // The pay way goes back to 1 after each success, matching the default set in
        // onConfigLoaded.
        activity.selectPayWay(1);
    }

    public static void onPayFail(PayActivity2 activity, String msg) {
        // A closing screen is skipped entirely, so payInProgress stays set and no dialog is shown
        // on a dead activity.
        if (!activity.isFinishing()) {
            DialogHelper.Holder.INSTANCE.dismissDelayed();
            activity.payInProgress = false;
            PaymentContext.InstanceHolder.INSTANCE.payCallback.onEvent(StringDecoder.decode(""), "" + msg);
            if (failCount++ >= 0) {
                CommonTipsDialog2.show(activity, StringDecoder.decode(""), StringBuilderUtil.buildString("", new StringBuilder(), msg), "", StringDecoder.decode(""), new PayActivityListener(activity));
            } else {
                ToastUtils.showLongToast(StringDecoder.decode("") + msg);
            }
        }
    }


    public int screenWidth;
    public int screenHeight;

    /**
     * The screen size is read once and cached in screenWidth and screenHeight; getLocalVisibleRect
     * then returns whether any part of the view is visible and fills bounds.
     */
    public Boolean isViewVisible(Context context, View view) {


        if (screenWidth == 0) {
            DisplayMetrics dm2 = context.getResources().getDisplayMetrics();
            screenWidth = new Point(dm2.widthPixels, dm2.heightPixels).x;
            screenHeight = new Point(dm2.widthPixels, dm2.heightPixels).y;
        }

        Rect bounds = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        view.getLocationInWindow(location);

        boolean isYes = view.getLocalVisibleRect(bounds);
        return isYes;
    }

    @Override
    public void onConfigLoaded(ServerConfigInfo serverConfig) {
        this.serverConfig = serverConfig;
        this.configLoaded = true;

        // 处理每个价格视图
        priceView1.setData(serverConfig.getPriceConfig(), 1, true, selected -> {
            this.selectedPriceIndex = 1;
            priceView1.updateSelection(true);
            priceView2.updateSelection(false);
            priceView3.updateSelection(false);
            refreshOpenButtons();
            feeDescTv.setText(StringDecoder.decode(""));
        });

        priceView2.setData(this.serverConfig.getPriceConfig(), 2, false, selected -> {
            this.selectedPriceIndex = 2;
            priceView1.updateSelection(false);
            priceView2.updateSelection(true);
            priceView3.updateSelection(false);
            refreshOpenButtons();
            feeDescTv.setText(StringDecoder.decode(""));
        });

        priceView3.setData(this.serverConfig.getPriceConfig(), 3, false, selected -> {
            this.selectedPriceIndex = 3;
            priceView1.updateSelection(false);
            priceView2.updateSelection(false);
            priceView3.updateSelection(true);
            refreshOpenButtons();
            feeDescTv.setText(StringDecoder.decode(""));
        });
        feeDescTv.setText(StringDecoder.decode(""));
        refreshOpenButtons();
        wxPayRoot.setOnClickListener(view -> {
            selectPayWay(1);
        });
        aliPayRoot.setOnClickListener(v -> {
            selectPayWay(2);
        });
        // Pay way 1 is preselected each time the config loads.
        selectPayWay(1);
        RecentUserOpenVipConfig recentUserOpenVipConfig = this.serverConfig.getRecentUserOpenVipConfig();
        // The rolling text is shown only for a non-null, non-empty list, with a 3000 ms still time
        // and a 300 ms animation; otherwise it is hidden.
        if (recentUserOpenVipConfig != null && (recentUserOpenVipConfig.getList() != null && recentUserOpenVipConfig.getList().size() != 0)) {
            recentOpenTextView.setVisibility(View.VISIBLE);

            ArrayList<String> list2 = recentUserOpenVipConfig.getList();
            recentOpenTextView.setTextList(list2);
            recentOpenTextView.textSize = 11f;
            recentOpenTextView.textPadding = 1;
            recentOpenTextView.textColor = Color.BLACK;
            recentOpenTextView.setTextStillTime(3000);
            recentOpenTextView.setAnimTime(300);
            if (recentOpenTextView.handler != null) {
                recentOpenTextView.handler.sendEmptyMessage(0);
            }
        } else {
            recentOpenTextView.setVisibility(View.GONE);
        }

        UserCommentConfig userCommentConfig = this.serverConfig.getUserCommentConfig();
        VipUserCommentAdapter userCommentAdapter = new VipUserCommentAdapter(userCommentConfig.getCommentList());
        HorizontalLayoutManager horizontalLayoutManager = new HorizontalLayoutManager(this, this, LinearLayoutManager.HORIZONTAL, false);
        commentRecyclerView.setLayoutManager(horizontalLayoutManager);
        commentRecyclerView.setAdapter(userCommentAdapter);

        privacyTv.setText(this.serverConfig.getCommonConfig().getVipPrivacyDesc());

        VipUserFunctionConfig userFunctionConfig = this.serverConfig.getUserFunctionConfig();
        VipFunctionAdapter vipFunctionAdapter = new VipFunctionAdapter(userFunctionConfig.getList());
        NonScrollingLayoutManager nonScrollingLayoutManager = new NonScrollingLayoutManager(this, this, LinearLayoutManager.VERTICAL, false);
        functionRecyclerView.setLayoutManager(nonScrollingLayoutManager);
        functionRecyclerView.setAdapter(vipFunctionAdapter);

        PayHelper.registerActivityListener();

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener.
        if (Build.VERSION.SDK_INT >= 23) {
            View v = this.findViewById(R.id.pay_layout_nsl);

            v.setOnScrollChangeListener(new PayScrollListener(this));
        }

    }

    /**
     * Starts this screen with payFrom as the order-id extra read in initListeners; NEW_TASK lets a
     * non-activity context start it.
     */
    public static void launch(Context context, String payFrom) {
        Intent intent = new Intent(context, PayActivity2.class);
        intent.putExtra(StringDecoder.decode(""), payFrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);

        PrefsStore prefsStore = PrefsStore.getInstance();
        // Reads a stored count and writes that count plus one, e.g. 4 becomes 5; apply saves it
        // without blocking the caller.
        int orgi = prefsStore.getInt(StringDecoder.decode(""), 0);
        String key = StringDecoder.decode("");
        prefsStore.preferences.edit().putInt(key, orgi + 1).apply();
    }


    /**
     * 选择支付方式
     */
    public final void selectPayWay(int selectedPayWay) {
        this.payType = selectedPayWay;
        if (selectedPayWay == 1) {
            wxPayIcon.setImageResource(R.drawable.pay_vip_select_pay_way_selected2);
            aliPayIcon.setImageResource(R.drawable.pay_shape_vip_select_pay_way_not_select);
        } else if (selectedPayWay == 2) {
            aliPayIcon.setImageResource(R.drawable.pay_vip_select_pay_way_selected2);
            wxPayIcon.setImageResource(R.drawable.pay_shape_vip_select_pay_way_not_select);
        }
    }


    /**
     * Every open button gets the selected price option through setPayType, so all three show the
     * same choice.
     */
    public final void refreshOpenButtons() {
        openBtnTop.setPayType(selectedPriceIndex);
        openBtnBottom.setPayType(selectedPriceIndex);
        openBtnFloat.setPayType(selectedPriceIndex);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }
}
