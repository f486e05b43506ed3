/*
 * Receives replies for a PayController's current request. A failure goes to the holder's
 * onFailure; a success stores the parsed response extra and runs the controller's result handling.
 */
package app.widget.core;

public class MultipartStartHandler implements ResponseListener {
    public final PayController owner;


    public MultipartStartHandler(PayController controller) {
        this.owner = controller;
    }

    @Override
    public void onResponse(final BaseRequest request, final ServiceException exception, final ServiceFailure failure) {

        // Replies for any request other than the controller's current one are dropped, as are
        // replies after the request is marked done.
        if (request != owner.currentRequest) {
            return;
        }
        if (owner.requestDone.get()) {
            return;
        }
        // The request is marked done before the holder is told, so any later reply for it is
        // ignored.
        owner.requestDone.set(true);
        ((PayController.PayHolder)owner.holder).onFailure(request, exception, failure);


    }


    @Override
    public void onResponse(BaseRequest request, HttpResponseBase response) {
        if (request != owner.currentRequest) {
            return;
        }
        if (owner.requestDone.get()) {
            return;
        }
        // The response must be an XmlResponseHandler, or this cast throws a ClassCastException.
        owner.responseContent=((XmlResponseHandler)response).parsedXml.extra;
        PayController controller=((PayController.PayHolder)owner.holder).outer;
        PayController.handleResult(controller,controller.config);

    }


}
