/*
 * An abstract fragment base class that inflates a subclass's layout once and reuses that view for
 * the fragment's lifetime. On view creation it binds ButterKnife to that view and then runs the
 * subclass hooks in a fixed order, creating the presenter partway through. When the view is
 * destroyed it drops the presenter's handler and unbinds. If enabled, resume and pause report page
 * start and end to MobclickAgent, using the class's simple name as the page name.
 */
package com.dl.common.base;

import app.widget.core.AppInitializer;
import app.widget.core.AppLog2;
import app.widget.core.BasePresenter;
import app.widget.core.DialogManager;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /**
     * Defaults to off. A subclass sets this to true to make onResume and onPause report pageName.
     */
    public boolean enablePageTracking = false;
    public String pageName;
    public BasePresenter presenter;
    public Unbinder unbinder;
    public View contentView;

    public abstract BasePresenter createPresenter();

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initExtras() {
    }

    public void initListeners() {
    }

    public void initStatusBar() {
    }

    public void initView(@NonNull View view) {
    }

    public void releaseResources() {
    }

    public Context getApplicationContext() {
        return AppInitializer.Holder.INSTANCE.getContext();
    }

    public void evaluateJs(String str, String str2) {
        AppLog2.logWarnTagged(str, str2);
    }

    public void postMessage(String str, String str2) {
        AppLog2.logErrorChunked(str, str2);
    }

    /**
     * Asks DialogManager's shared instance to dismiss its dialog after a delay.
     */
    public void close() {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }

    public void refresh() {
        // Shows the shared dialog for the host activity with false and an empty message.
        // getActivity() is null while the fragment is detached.
        DialogManager.Holder.INSTANCE.showDialogDelayed(getActivity(), false, "");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            // A zero layout id means the subclass supplied no layout. The fragment's canonical
            // class name is appended so the exception identifies it.
            throw new RuntimeException(StringDecoder.decodeUtf8("") + getClass().getCanonicalName());
        }
        // The inflated view is kept and reused when the fragment's view is recreated.
        if (contentView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            contentView = layoutInflater.inflate(layoutId, viewGroup, false);
        }
        return contentView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        pageName = getClass().getSimpleName();
        // Binds against the cached contentView, which is the same view onCreateView returned.
        unbinder = ButterKnife.bind(this, contentView);
        initView(contentView);
        initData();
        initListeners();
        // The presenter is created after initView, initData and initListeners. On the first view
        // creation those hooks see presenter as null, and on a recreated view they see the
        // previous presenter.
        presenter = createPresenter();
        initStatusBar();
        initExtras();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        BasePresenter p = presenter;
        if (p != null) {
            // Only the handler reference is cleared. The presenter object stays in the field until
            // the next onViewCreated replaces it.
            p.handler = null;
        }
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // Page end is reported only when tracking is on and the fragment is not hidden.
        if (enablePageTracking && !isHidden()) {
            MobclickAgent.onPageEnd(pageName);
        }
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (enablePageTracking) {
            // pageName is the value set in onViewCreated.
            MobclickAgent.onPageStart(pageName);
        }
    }
}
