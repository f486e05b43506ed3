/*
 * Presenter for the feedback screen. It keeps up to three picked image paths in slots 1 to 3 and
 * lets the view preview, clear, move or pick them. uploadImage and submitFeedback both send
 * objects through the shared CosClient with PayController, using 2 MB parts and 1 MB slices. Their
 * object names are built from the user id and commitTime, so commitTime (and description for
 * submitFeedback) must be set first. After a successful submit, the host activity is closed after
 * a short delay.
 */
package app.widget.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.niuniu.small.widget.setting.bean.FeedBackCommitInfo;
import com.dl.niuniu.small.widget.setting.ui.ImagePreviewActivity;
import com.sdk.globals.payment.bean.UserInfo;

/**
 * 反馈意见
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public FeedBackCommitInfo commitInfo;
    /**
     * Timestamp string from which both uploads build their object names, together with the user
     * id; submitFeedback also stamps it onto the commit info.
     */
    public String commitTime;
    /**
     * Inserted into the folder prefix of the object name in submitFeedback.
     */
    public String description;
    /**
     * Paths for the three slots; a null or empty path marks a free slot, which previewImage turns
     * into a pick request.
     */
    public String image1;
    public String image2;
    public String image3;

    public long timestamp;
    /**
     * Lets the delayed finish run on the main thread, whatever thread delivers the upload result.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public FeedbackPresenter(FeedbackView mView) {
        super(mView);
    }

    /**
     * 实际提交
     */
    public final void submitFeedback(FeedBackCommitInfo commitInfo) {
        // Stamped before serialising, so both the JSON and its hash include commitTime.
        commitInfo.setCommitTime(commitTime);
        String jsonCommit = AppUtils.toJson2(commitInfo);
        String hash = Hasher.hash(jsonCommit);
        CosClient client = CosClientHolder.CosClientSingleton.instance.getCosClient();
        // With no client in the holder, this throws IllegalArgumentException before any upload
        // starts.
        if (client == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }


        String key = StringDecoder.decode("");

        // VIP users (getVipType() non-zero) get a different prefix; both prefixes embed
        // description and are followed by the user id, a separator and commitTime.
        String defaultFolder = MessageBuilder.build(new StringBuilder().append(StringDecoder.decode("")), description, "");
        ReceiverHelper.Companion companion = ReceiverHelper.Companion;
        // VIP 用户使用不同的文件夹前缀
        String feedbackInfo = MessageBuilder.build(MessageBuilder.begin(PaymentFlowKt.getVipType() != 0
                        ? MessageBuilder.build(new StringBuilder().append(StringDecoder.decode("")), description, "")
                        : defaultFolder)
                .append(getUserId()).append(StringDecoder.decode("")), commitTime, "");
        AppLog2.logDebug(StringDecoder.decode("") + hash + StringDecoder.decode("") + jsonCommit);
        PayController qqRequest = new PayController(client, null, key, feedbackInfo, hash, null);
        // Part and slice sizes are set before prepare() runs, and the progress listener before
        // execute().
        qqRequest.partSize = 2097152L;
        qqRequest.sliceSize = 1048576L;//分片大小 1M
        qqRequest.prepare();
        //===========================上传进度展示==============================================
        qqRequest.progressListener = NoopProgressListener.INSTANCE;
        qqRequest.execute(new ResponseListener() {
            @Override
            public void onResponse(BaseRequest request, HttpResponseBase result) {
                // Both outcomes dismiss the loading dialog first.
                DialogManager.Holder.INSTANCE.dismissDialogDelayed();
                // Waits 500 ms, then finishes the activity, skipping it when there is no activity
                // or it is already finishing.
                mainHandler.postDelayed(() -> {
                    ErrorLogger.logError(StringDecoder.decode(""));
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }, 500L);
            }

            @Override
            public void onResponse(BaseRequest request, ServiceException error, ServiceFailure exception) {
                DialogManager.Holder.INSTANCE.dismissDialogDelayed();

                // On failure the screen stays open; only logging happens.
                if (exception != null) {
                    exception.printStackTrace();
                }
                AppLog2.logDebug(StringDecoder.decode("") + error + StringDecoder.decode("") + exception);
                ErrorLogger.logError(StringDecoder.decode(""));
            }
        });
    }

    public final String getUserId() {
        UserInfo currentUser = PaymentFlowKt.getCurrentUser();
        // Falls back to a fixed decoded string when there is no current user, so object names can
        // still be built.
        return currentUser == null ? StringDecoder.decode("") : currentUser.getUserId();
    }

    /**
     * @param type 1、2、3  当前图集地多少号
     */
    public void previewImage(int type) {
        // Without the permission, shows a tips dialog whose right button requests it and then
        // returns; the user must tap again after granting.
        boolean isPermissionOpen = ContextCompat.checkSelfPermission(getActivity(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionOpen) {

            Activity activity = getActivity();
            String title = StringDecoder.decode("");
            String content = StringDecoder.decode("");

            CommonTipsDialog2.ButtonListener buttonListener = new CommonTipsDialog2.ButtonListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    CommonUtils.requestPermissions(getActivity(), StringDecoder.decode(""), StringDecoder.decode(""), null);

                }
            };
            CommonTipsDialog2 dialog = new CommonTipsDialog2(activity);
            dialog.titleView.setText(title);
            dialog.contentText.setText(content);
            dialog.listener = buttonListener;
            dialog.show();
            return;
        }


        // Starts true, so a type outside 1 to 3 also ends in a pick request with that type.
        boolean isNullPath = true;
        switch (type) {
            case 1:
                isNullPath = TextUtils.isEmpty(image1);
                if (!isNullPath) {
                    ImagePreviewActivity.start(getContext(), image1);
                }
                break;
            case 2:
                isNullPath = TextUtils.isEmpty(image2);
                if (!isNullPath) {
                    ImagePreviewActivity.start(getContext(), image2);
                }
                break;
            case 3:
                isNullPath = TextUtils.isEmpty(image3);
                if (!isNullPath) {
                    ImagePreviewActivity.start(getContext(), image3);
                }
                break;
        }
        // An empty slot opens the picker instead of the preview; for example, previewImage(2) with
        // image2 null asks to pick an image for slot 2.
        if (isNullPath) {
            AppUtils.requestPickImage(getActivity(), type);
        }
    }

    public void clearImagePath(int type) {
        // Types other than 1, 2 or 3 are ignored.
        switch (type) {
            case 1:
                image1 = null;
                break;
            case 2:
                image2 = null;
                break;
            case 3:
                image3 = null;
                break;
        }
    }

    /**
     * @param targetType 目标图集位置
     * @param sourceType 原来位置，会被清空
     */
    public void moveImagePath(int targetType, int sourceType) {
        // Reading before clearing keeps a self-move intact: with target 2 and source 2, slot 2 is
        // set to null and then back to the saved path.
        String iPath = getImagePath(sourceType);
        setImagePath(sourceType, null);
        setImagePath(targetType, iPath);
    }

    public void setImagePath(int type, String path) {
        switch (type) {
            case 1:
                image1 = path;
                break;
            case 2:
                image2 = path;
                break;
            case 3:
                image3 = path;
                break;
        }
    }

    public String getImagePath(int type) {
        switch (type) {
            case 1:
                return image1;
            case 2:
                return image2;
            case 3:
                return image3;
        }
        // Returns null for any type other than 1, 2 or 3.
        return null;
    }

    public final void uploadImage(String imgPath, int flag, ResponseListener callback) {
        CosClient client = CosClientHolder.CosClientSingleton.instance.getCosClient();
        if (client == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Compresses first; an empty result is reported through callback with all-null arguments
        // instead of uploading.
        String compressImage = AppHelper.compressImage(getContext(), imgPath);
        String key = StringDecoder.decode("");

        String uidTime = MessageBuilder.build(new StringBuilder().append(StringDecoder.decode("")).append(getUserId())
                .append(StringDecoder.decode("")), commitTime, "");

        // Appends the slot flag to the user and commitTime prefix, so each slot gets its own name
        // within one submission.
        String kk = MessageBuilder.finish("", new StringBuilder().append(uidTime).append(flag));
        AppLog2.logDebug(StringDecoder.decode("") + image1 + StringDecoder.decode("") + compressImage);
        if (TextUtils.isEmpty(compressImage)) {
            ErrorLogger.logError(StringDecoder.decode(""));
            callback.onResponse(null, null, null);
            return;
        }
        PayController qqRequest = new PayController(client, null, key, kk, compressImage, null);
        qqRequest.partSize = 2097152L;
        qqRequest.sliceSize = 1048576L;//分片大小 1M
        qqRequest.prepare();
        //===========================上传进度展示==============================================
        qqRequest.progressListener = NoopProgressListener.INSTANCE;
        // The caller's callback receives both the success and the failure result.
        qqRequest.execute(callback);
    }
}
