package app.widget.core;

public interface LoadCallback3 extends WebViewHost {

    void onLoadResult(int code, String message);
}
