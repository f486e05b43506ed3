package app.widget.core;

public class ThirdImageCallback implements AdCallback {

    public final VoiceVipPresenter owner;

    public ThirdImageCallback(VoiceVipPresenter voiceVipPresenter) {
        this.owner = voiceVipPresenter;
    }

    // 请求失败
    @Override
    public void onResponse(AdRequest request, AdError3 error, AdListener listener) {
        ErrorLogger.log(StringPool.get(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }

    // 请求成功
    @Override
    public void onResponse(AdRequest request, AdResult2 result) {
        String body = result.body;
        this.owner.commitInfo.setThirdImageAccessUrl(body);// 放入三方上传地址
        this.owner.submitFeedback(this.owner.commitInfo); // 提交反馈请求
    }
}
