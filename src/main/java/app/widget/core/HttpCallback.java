package app.widget.core;

public interface HttpCallback
{
    void onResult(HttpResponse response);
    void onError(String error);
}
