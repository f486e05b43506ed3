/*
 * Chains the feedback picture uploads. Each successful response stores its address in the owner's
 * commitInfo. It then either starts the next upload with the next callback or submits, so
 * submitFeedback runs once, after the last picture that has a path. A failure logs, closes the
 * progress dialog and ends the chain without submitting.
 */
package app.widget.core;

import android.text.TextUtils;

/**
 * Feedback upload of the first (or second) picture: keeps its address, then uploads the next
 * picture or, when there is none, submits the feedback.
 */
public class ImageLoadCallback implements ResponseListener {

    public final FeedbackPresenter owner;
    public final int index;

    public ImageLoadCallback(FeedbackPresenter presenter) {
        // Defaults to index 1, the first picture.
        this(presenter, 1);
    }

    public ImageLoadCallback(FeedbackPresenter presenter, int index) {
        this.owner = presenter;
        this.index = index;
    }

    @Override
    public void onResponse(BaseRequest request, ServiceException error, ServiceFailure failure) {
        ErrorLogger.log(StringPool.get(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase result) {
        // Any index other than 1 is handled as the second picture; the third picture's result goes
        // to ThirdImageCallback.
        if (index == 1) {
            owner.commitInfo.setFirstImageAccessUrl(result.body);
            // TextUtils.isEmpty treats a null and an empty path alike, so a missing second picture
            // submits straight away.
            if (TextUtils.isEmpty(owner.image2)) {
                owner.submitFeedback(owner.commitInfo);
            } else {
                owner.uploadImage(owner.image2, 2, new ImageLoadCallback(owner, 2));
            }
        } else {
            owner.commitInfo.setSecondImageAccessUrl(result.body);
            if (TextUtils.isEmpty(owner.image3)) {
                owner.submitFeedback(owner.commitInfo);
            } else {
                owner.uploadImage(owner.image3, 3, new ThirdImageCallback(owner));
            }
        }
    }
}
