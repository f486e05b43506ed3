/*
 * Handles the reply to a feedback image upload. On failure it logs and dismisses the dialog. On
 * success it stores the returned body as the third-party image URL and then submits the feedback
 * with it.
 */
package app.widget.core;

public class ThirdImageCallback implements ResponseListener {

    public final FeedbackPresenter owner;

    public ThirdImageCallback(FeedbackPresenter voiceVipPresenter) {
        this.owner = voiceVipPresenter;
    }

    // 请求失败
    @Override
    public void onResponse(BaseRequest request, ServiceException error, ServiceFailure listener) {
        // The failure path does not submit the feedback.
        ErrorLogger.log(StringPool.get(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }

    // 请求成功
    @Override
    public void onResponse(BaseRequest request, HttpResponseBase result) {
        String body = result.body;
        this.owner.commitInfo.setThirdImageAccessUrl(body);// 放入三方上传地址
        this.owner.submitFeedback(this.owner.commitInfo); // 提交反馈请求
    }
}
