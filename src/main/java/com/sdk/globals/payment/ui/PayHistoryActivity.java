/*
 * Shows the signed-in user's order history in a list. launch opens the screen only for a logged-in
 * user, and initData binds the views. initListeners shows loading and subscribes to a URL built
 * from the configured host and user id, with HistoryOrderCallback wrapping the ResourceWrapper
 * presenter. showOrders fills the RecyclerView or shows a toast when the result is empty.
 */
package com.sdk.globals.payment.ui;

import app.widget.core.BaseActivity2;
import app.widget.core.HostedComponent;
import app.widget.core.HistoryOrderCallback;
import app.widget.core.HistoryOrderView;
import app.widget.core.PaymentContext;
import app.widget.core.PaymentFlowKt;
import app.widget.core.ResourceWrapper;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;
import app.widget.core.SubscriptionRegistry;
import app.widget.core.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.HistoryOrderAdapter;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.payment.R;

public class PayHistoryActivity extends BaseActivity2 implements HistoryOrderView, View.OnClickListener {


    public View backView;
    public RecyclerView historyRecyclerView;

    @Override
    public void initListeners() {
        // Loading is shown only while the presenter's host is alive.
        ResourceWrapper historyPresenter = (ResourceWrapper) this.presenter;
        if (historyPresenter.isHostAlive()) {
            historyPresenter.host.showLoading(true);
        }

        String orderConfigHost = PaymentContext.InstanceHolder.INSTANCE.config.getCosHost();

        String userId = PaymentFlowKt.getCurrentUser().getUserId();
        // The request URL is the configured host followed by the user id, joined via buildMessage.
        String orderConfigUrl = StringBuilderUtil.buildMessage("", StringBuilderUtil.startBuilder(orderConfigHost), userId);

        // The response is parsed as HistoryOrderListBean and delivered through
        // HistoryOrderCallback.
        SubscriptionRegistry.SingletonHolder.instance.subscribe(orderConfigUrl, null,
                new HistoryOrderCallback(historyPresenter), HistoryOrderListBean.class,
                true);
    }

    /**
     * Without a logged-in user it shows a toast and asks for login instead of starting; NEW_TASK
     * lets a non-activity context start the screen.
     */
    public static void launch(Context context) {
        boolean logged = PaymentContext.InstanceHolder.INSTANCE.userInfo != null;
        if (!logged) {

            ToastUtils.showLongToast(StringDecoder.decode(""));

            PaymentFlowKt.requireLogin();
            return;
        }

        Intent intent = new Intent(context, PayHistoryActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_NO_ANIMATION);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_pay_history;
    }

    @Override
    public void initViews() {
        backView.setOnClickListener(this);
    }

    @Override
    public HostedComponent createPresenter() {
        return new ResourceWrapper(this);
    }

    @Override
    public void initData() {

        backView = findViewById(R.id.pay_history_activity_back_iv);
        historyRecyclerView = (RecyclerView) findViewById(R.id.pay_history_rlv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_history_activity_back_iv) {
            finish();
        }
    }

    /**
     * A null bean, a null list or an empty list ends in a short toast with the list left unset;
     * otherwise a new adapter and vertical layout manager replace any earlier ones.
     */
    @Override
    public void showOrders(HistoryOrderListBean orderListBean) {
        if (orderListBean == null || orderListBean.getList() == null || orderListBean.getList().size() == 0) {
            ToastUtils.showShortToast(StringDecoder.decode(""));
            return;
        }

        HistoryOrderAdapter adapter = new HistoryOrderAdapter(orderListBean.getList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyRecyclerView.setLayoutManager(linearLayoutManager);
        historyRecyclerView.setAdapter(adapter);
    }
}
