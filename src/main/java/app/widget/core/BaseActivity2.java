/*
 * Base activity that runs a fixed setup sequence in onCreate. On API 26 it may clear the requested
 * screen orientation through reflection. It then sets the content view from the subclass's layout
 * id and calls initData, initViews, createPresenter and initListeners, in that order. The
 * presenter it stores is detached in onDestroy. Loading uses the dialog held by DialogHelper,
 * which onDestroy also dismisses, and subclasses supply the layout, presenter, data and listener
 * hooks.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity2<T extends HostedComponent<?>> extends Activity {
    @Nullable
    public T presenter;

    public abstract T createPresenter();

    /**
     * onCreate throws if this returns 0, and skips setContentView if it returns -1, leaving the
     * subclass to set its own view.
     */
    public abstract int getLayoutId();

    public abstract void initListeners();

    public abstract void initData();

    public void initViews() {
    }

    public final void showLoading(boolean z) {
        // The flag is passed straight to the shared dialog helper together with an empty message.
        DialogHelper.Holder.INSTANCE.showDelayed(this, z, "");
    }

    public final void hideLoading() {
        DialogHelper.Holder.INSTANCE.dismissDelayed();
    }

    @NotNull
    public final Activity getActivity() {
        return this;
    }

    @Override
    @NotNull
    public Context getApplicationContext() {
        // Returns the application held by the app initializer rather than the framework's own
        // context; if that is not set yet, this throws instead of returning null.
        Context context = AppInitializer.Holder.INSTANCE.application;
        if (context == null) {
            Preconditions.throwWrapped(StringDecoder.decode(""));
            // Never reached after the wrapped throw; it only tells the compiler the method cannot
            // fall through.
            throw null;
        }
        return context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the soft keyboard stays hidden when the window
        // opens.
        getWindow().setSoftInputMode(3);
        // On API 26, clear the requested screen orientation when the reflective style check reports true
        if (Build.VERSION.SDK_INT == 26) {
            boolean shouldResetOrientation = false;
            try {
                // If any reflective step fails, the flag stays false and the orientation is left
                // as requested.
                TypedArray styledAttributes = obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(""))
                        .getField(StringDecoder.decode("")).get(null));
                Method method = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
                method.setAccessible(true);
                shouldResetOrientation = (Boolean) method.invoke(null, styledAttributes);
                method.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (shouldResetOrientation) {
                try {
                    Field infoField = Activity.class.getDeclaredField(StringDecoder.decode(""));
                    infoField.setAccessible(true);
                    ((ActivityInfo) infoField.get(this)).screenOrientation = -1;
                    infoField.setAccessible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            throw new RuntimeException(StringDecoder.decode("") + getClass().getCanonicalName());
        } else if (layoutId != -1) {
            setContentView(layoutId);
        }
        // Data is loaded before views are set up, and the presenter is created after the views but
        // before listeners are attached, so listeners can use it.
        initData();
        initViews();
        this.presenter = createPresenter();
        initListeners();
        getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        T presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
        // Dismissing here keeps a delayed loading dialog from outliving the activity.
        DialogHelper.Holder.INSTANCE.dismissDelayed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
