/*
 * The listener of the first complaint picture upload. On failure it shows a short toast and closes
 * the progress dialog, and the complaint is not submitted.
 */
package app.widget.core;

import android.text.TextUtils;

/**
 * Complaint upload of the first picture: keeps its address, then uploads the second picture or,
 * when there is none, submits the complaint.
 */
public class ImageUploadCallback implements ResponseListener {

    public final ComplaintReportPresenter owner;

    public ImageUploadCallback(ComplaintReportPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onResponse(BaseRequest request, ServiceException error, ServiceFailure failure) {
        ToastUtil.showShort(StringDecoder.decode(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase result) {
        owner.commitInfo.setFirstImageAccessUrl(result.body);
        // A null or empty second path submits at once; otherwise ImageCallbackHandler continues
        // after the second upload.
        if (TextUtils.isEmpty(owner.imagePathSecond)) {
            owner.submitComplaint(owner.commitInfo);
        } else {
            owner.uploadImage(owner.imagePathSecond, 2, new ImageCallbackHandler(owner));
        }
    }
}
