/*
 * Callback pair: onStart carries no data, and onError carries an error message.
 */
package app.widget.core;

/**
 * 注销账号请求的结果
 */
public interface UploadCallback {
    void onStart();

    void onError(String error);
}
