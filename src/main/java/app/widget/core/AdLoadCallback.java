package app.widget.core;

public class AdLoadCallback implements ResponseListener {

    public final ComplaintReportPresenter hostView;


    public AdLoadCallback(ComplaintReportPresenter presenter) {
        this.hostView = presenter;
    }

    @Override
    public void onSuccess(UploadRequest request, AdResult2 adResult) {
        String path = adResult.body;
        hostView.commitInfo.setThirdImageAccessUrl(path);
        hostView.submitComplaint(hostView.commitInfo);
    }

    @Override
    public void onFailure(UploadRequest request, AdError3 adError, ServiceError serviceError) {
        ToastUtil.show(StringDecoder.decode(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }
}
