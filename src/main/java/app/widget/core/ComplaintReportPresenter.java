/*
 * Keeps the complaint form's state: up to three picked image paths in slots 1 to 3, plus the
 * commit date and time that go into every upload's object name. Both submitComplaint and
 * uploadImage take the shared CosClient and build a PayController with the same part and slice
 * sizes. Each calls prepare, sets a no-op progress listener, then executes. commitTime, and
 * commitDate for the report, must be set before either upload is started.
 */
package app.widget.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.niuniu.small.widget.setting.bean.ComplainReportCommitInfo;
import com.dl.niuniu.small.widget.setting.bean.ComplainReportListBean;
import com.dl.niuniu.small.widget.setting.ui.ImagePreviewActivity;
import com.sdk.globals.payment.bean.UserInfo;

/**
 * 投诉举报：与意见反馈同一条上传路径
 */
public class ComplaintReportPresenter extends BasePresenter<ComplainReportView> {
    public ComplainReportCommitInfo commitInfo;
    public ComplainReportListBean.ComplainReportDetailBean reportDetail;
    public String commitDate;
    public String commitTime;
    public String imagePathFirst;
    public String imagePathSecond;
    public String imagePathThird;
    public long lastCommitTime;
    /**
     * Bound to the main looper so the delayed finish after a successful submit runs on the UI
     * thread, whichever thread the callback comes on.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ComplaintReportPresenter(ComplainReportView view) {
        super(view);
    }

    /**
     * commitTime is written into commitInfo before it is turned into JSON, so the hash covers it.
     */
    public final void submitComplaint(ComplainReportCommitInfo commitInfo) {
        commitInfo.setCommitTime(commitTime);
        String jsonCommit = AppUtils.toJson2(commitInfo);
        String hash = Hasher.hash(jsonCommit);
        CosClient client = CosClientHolder.CosClientSingleton.instance.getCosClient();
        // With no client the call throws at once instead of going through a callback, so neither
        // response method runs.
        if (client == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        String key = StringDecoder.decode("");
        // The report's object name is built from commitDate, the user id and commitTime, joined
        // with fixed parts.
        String reportInfo = MessageBuilder.build(new StringBuilder().append(StringDecoder.decode("")).append(commitDate)
                .append(StringDecoder.decode("")).append(getUserId()).append(StringDecoder.decode("")), commitTime, "");
        PayController request = new PayController(client, null, key, reportInfo, hash, null);
        // 2097152 is 2 × 1024 × 1024 and 1048576 is 1024 × 1024; uploadImage uses the same pair.
        request.partSize = 2097152L;
        request.sliceSize = 1048576L;
        request.prepare();
        request.progressListener = NoopProgressListener.INSTANCE;
        request.execute(new ResponseListener() {
            @Override
            public void onResponse(BaseRequest req, HttpResponseBase result) {
                // Both outcomes close the progress dialog first, so it does not stay up after a
                // failure.
                DialogManager.Holder.INSTANCE.dismissDialogDelayed();
                // The finish waits 500 ms. The activity is checked again inside the delayed task
                // because it may have closed in the meantime.
                mainHandler.postDelayed(() -> {
                    ErrorLogger.logError(StringDecoder.decode(""));
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }, 500L);
            }

            @Override
            public void onResponse(BaseRequest req, ServiceException error, ServiceFailure exception) {
                DialogManager.Holder.INSTANCE.dismissDialogDelayed();
                AppLog2.logDebug(StringDecoder.decode("") + error + StringDecoder.decode("") + exception);
                ErrorLogger.logError(StringDecoder.decode(""));
            }
        });
    }

    /**
     * When no user is signed in, a fixed decoded value stands in so the object names can still be
     * built.
     */
    public final String getUserId() {
        UserInfo currentUser = PaymentFlowKt.getCurrentUser();
        return currentUser == null ? StringDecoder.decode("") : currentUser.getUserId();
    }

    /**
     * type is the image slot, 1 to 3. Without the checked permission, a tips dialog offers to
     * request it and the method returns. An empty slot opens the image picker with the slot
     * number. A filled slot opens the full-screen preview.
     */
    public void previewImage(int type) {
        if (ContextCompat.checkSelfPermission(getActivity(), StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            CommonTipsDialog2.show(getActivity(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), new CommonTipsDialog2.ButtonListener() {
                        // Declining does nothing further; the picker is not opened.
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            CommonUtils.requestPermissions(getActivity(), StringDecoder.decode(""), StringDecoder.decode(""), null);
                        }
                    });
            return;
        }
        String path = getImagePath(type);
        if (TextUtils.isEmpty(path)) {
            AppUtils.requestPickImage(getActivity(), type);
        } else {
            ImagePreviewActivity.start(getContext(), path);
        }
    }

    /**
     * Any number outside 1 to 3 gives null, which previewImage treats like an empty slot.
     */
    public String getImagePath(int type) {
        switch (type) {
            case 1:
                return imagePathFirst;
            case 2:
                return imagePathSecond;
            case 3:
                return imagePathThird;
        }
        return null;
    }

    /**
     * @param targetType 目标位置
     * @param sourceType 原来位置，会被清空
     */
    public void swapImagePath(int targetType, int sourceType) {
        // The path is read before the source is cleared, so moving slot 2 onto 2 keeps it:
        // cleared, then set back. The target's old path is overwritten and not moved to the
        // source. A source outside 1 to 3 reads null and so clears the target.
        String path = getImagePath(sourceType);
        setImagePath(sourceType, null);
        setImagePath(targetType, path);
    }

    /**
     * Numbers outside 1 to 3 are ignored.
     */
    public void setImagePath(int type, String path) {
        switch (type) {
            case 1:
                imagePathFirst = path;
                break;
            case 2:
                imagePathSecond = path;
                break;
            case 3:
                imagePathThird = path;
                break;
        }
    }

    /**
     * flag is appended to the object name, so each slot's image gets its own name for the same
     * user and commitTime.
     */
    public final void uploadImage(String imgPath, int flag, ResponseListener callback) {
        CosClient client = CosClientHolder.CosClientSingleton.instance.getCosClient();
        if (client == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // The compressed copy, not the original picture, is what gets uploaded.
        String compressImage = AppHelper.compressImage(getContext(), imgPath);
        String key = StringDecoder.decode("");
        String imageKey = MessageBuilder.build(new StringBuilder().append(StringDecoder.decode("")).append(getUserId())
                .append(StringDecoder.decode("")), commitTime, "") + flag;
        // A failed compression is reported through the same callback's failure method with all
        // three arguments null, so that method must handle null errors.
        if (TextUtils.isEmpty(compressImage)) {
            ErrorLogger.logError(StringDecoder.decode(""));
            callback.onResponse(null, null, null);
            return;
        }
        PayController request = new PayController(client, null, key, imageKey, compressImage, null);
        request.partSize = 2097152L;
        request.sliceSize = 1048576L;
        request.prepare();
        request.progressListener = NoopProgressListener.INSTANCE;
        request.execute(callback);
    }
}
