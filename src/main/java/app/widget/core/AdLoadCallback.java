/*
 * Continues a complaint submission after an upload response: on success it stores the response
 * body as the third image URL in the presenter's commitInfo and submits it; on failure it shows a
 * short toast and dismisses the shared dialog after a delay.
 */
package app.widget.core;

public class AdLoadCallback implements ResponseListener {

    public final ComplaintReportPresenter hostView;


    public AdLoadCallback(ComplaintReportPresenter presenter) {
        this.hostView = presenter;
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase adResult) {
        String path = adResult.body;
        hostView.commitInfo.setThirdImageAccessUrl(path);
        hostView.submitComplaint(hostView.commitInfo);
    }

    @Override
    public void onResponse(BaseRequest request, ServiceException adError, ServiceFailure serviceError) {
        ToastUtil.showShort(StringDecoder.decode(""));
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }
}
