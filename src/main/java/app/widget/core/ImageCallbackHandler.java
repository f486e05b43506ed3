/*
 * Continues a complaint's image upload chain after the second image. On success it stores the
 * response body as the second image's URL. It then submits the complaint, or, when a third image
 * path is set, uploads it as image 3 with an AdLoadCallback. On failure it only logs a decoded
 * message and calls UploadNotifier's notifyFailure.
 */
package app.widget.core;

import android.text.TextUtils;

public class ImageCallbackHandler implements ResponseListener{

    public final ComplaintReportPresenter owner;

    public ImageCallbackHandler(ComplaintReportPresenter presenter){owner=presenter;}

    @Override
    public void onResponse(BaseRequest request, ServiceException e, ServiceFailure response) {
        ErrorLogger.log(StringDecoder.decode(""));
        UploadNotifier.SingletonHolder.instance.notifyFailure();
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase response) {
        String imageUrl = response.body;
        owner.commitInfo.setSecondImageAccessUrl(imageUrl);

        if (TextUtils.isEmpty(owner.imagePathThird)) {
            owner.submitComplaint(owner.commitInfo);
        } else {
            owner.uploadImage(owner.imagePathThird, 3, new AdLoadCallback(owner));
        }
    }
}
