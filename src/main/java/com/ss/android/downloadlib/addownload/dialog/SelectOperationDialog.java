/*
 * Shows a dialog with confirm, cancel and an optional delete action, tied to a host Activity that
 * it finishes whenever it is dismissed. Builder collects the texts, listeners and touch-outside
 * flag and passes them to the constructor, which inflates the layout and wires the three buttons.
 * Each button sets at most one flag and dismisses, and dismiss then calls exactly one callback:
 * onConfirm, the DeleteCallback, or onCancel when no flag is set. The back key is swallowed, so
 * the buttons or an outside touch are the only ways out.
 */
package com.ss.android.downloadlib.addownload.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.R;

public class SelectOperationDialog extends Dialog {

    public Activity mActivity;
    public DeleteCallback mCallback;
    public String mMessage;
    public String mConfirmText;
    public String mCancelText;
    public String mDeleteText;
    public TextView mConfirmView;
    public TextView mDeleteView;
    public TextView mCancelView;
    public TextView mMessageView;
    public ActionListener mListener;
    /**
     * Read by dismiss; confirm is checked before delete.
     */
    public boolean mConfirmed;
    public boolean mDeleted;

    /**
     * The views are built inside the constructor, so getLayoutId and the view-id getters run
     * during construction; a subclass overriding them cannot rely on its own fields being set yet.
     */
    public SelectOperationDialog(@NonNull Activity activity, String message, String confirmText,String cancelText, String deleteText, boolean canceledOnTouchOutside, DeleteCallback listener, @NonNull ActionListener callback2) {
        super(activity, R.style.ttdownloader_translucent_dialog);
        mActivity = activity;
        mCallback = listener;
        mMessage = message;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mDeleteText = deleteText;
        mListener = callback2;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        initViews();
    }

    private void initViews() {
        setContentView(LayoutInflater.from(mActivity.getApplicationContext()).inflate(getLayoutId(), null));
        mConfirmView = (TextView) findViewById(getConfirmViewId());
        mCancelView = (TextView)findViewById(getCancelViewId());
        mMessageView = (TextView) findViewById(R.id.message_tv);
        mDeleteView = (TextView) findViewById(R.id.delete_tv);
        // An empty text keeps the layout's default, but an empty delete text hides the delete
        // button instead.
        if (!TextUtils.isEmpty(mConfirmText)) {
            mConfirmView.setText(mConfirmText);
        }

        if (!TextUtils.isEmpty(mCancelText)) {
            mCancelView.setText(mCancelText);
        }

        if (!TextUtils.isEmpty(mDeleteText)) {
            mDeleteView.setText(mDeleteText);
        } else {
            mDeleteView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mMessage)) {
            mMessageView.setText(mMessage);
        }

        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick(SelectOperationDialog.this);
            }
        });
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(SelectOperationDialog.this);
            }
        });
        mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(SelectOperationDialog.this);
            }
        });
    }

    public static void onConfirmClick(SelectOperationDialog dialog) {
        dialog.confirm();
    }

    public static void onCancelClick(SelectOperationDialog dialog) {
        dialog.onCancelAction();
    }

    public static void onDeleteClick(SelectOperationDialog dialog) {
        dialog.delete();
    }

    private void confirm() {
        mConfirmed = true;
        dismiss();
    }

    private void delete() {
        mDeleted = true;
        dismiss();
    }

    /**
     * Cancel sets no flag, so dismiss falls through to onCancel. An outside touch, when allowed,
     * cancels the dialog, which dismisses it and takes the same route.
     */
    private void onCancelAction() {
        dismiss();
    }

    /**
     * Overridable hooks that let a subclass supply its own layout and button ids; the message and
     * delete views are always looked up by fixed ids.
     */
    public int getLayoutId() {
        return R.layout.ttdownloader_dialog_select_operation;
    }

    public int getConfirmViewId() {
        return R.id.confirm_tv;
    }

    public int getCancelViewId() {
        return R.id.cancel_tv;
    }

    // 关闭弹框时同时结束宿主 Activity，并按点击的按钮回调
    @Override
    public void dismiss() {
        // Every dismissal, including a programmatic one, finishes the host activity if it is not
        // already finishing and then fires one callback chosen by the flags.
        super.dismiss();
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
        if (mConfirmed) {
            mListener.onConfirm();
        } else if(mDeleted) {
            mCallback.onCallback();
        } else {
            mListener.onCancel();
        }
    }

    // 屏蔽返回键
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Returning true consumes both the press and the release of the back key, so back never
        // cancels the dialog; all other keys are handled as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * setCanceledOnTouchOutside2 stores its flag in mCancelable, which build passes as the
     * touch-outside setting.
     */
    public static class Builder {

        public String mMessage;
        public Activity mActivity;
        public DeleteCallback mCallback;
        public String mConfirmText;
        public String mCancelText;
        public String mDeleteText;
        public boolean mCancelable;
        public ActionListener mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.mCancelable = canceledOnTouchOutside;
            return this;
        }

        public Builder setConfirmText(String text) {
            this.mConfirmText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            this.mCancelText = text;
            return this;
        }

        public Builder setDeleteText(String text) {
            this.mDeleteText = text;
            return this;
        }


        public Builder setCallback(DeleteCallback callback) {
            this.mCallback = callback;
            return this;
        }

        public Builder setExtraListener(ActionListener callback2) {
            this.mListener = callback2;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Each call creates a new dialog and does not show it.
         */
        public SelectOperationDialog build() {
            return new SelectOperationDialog(mActivity, mMessage, mConfirmText, mCancelText, mDeleteText, mCancelable, mCallback, mListener);
        }

    }
}
