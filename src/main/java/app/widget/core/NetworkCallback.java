package app.widget.core;

/**
 * Description: 加载回调
 */

public abstract class NetworkCallback<T> {

    /**
     * 加载开始
     */
    public void onStart() {

    }

    /**
     * 加载成功
     */
    public abstract void onSuccess(T t);


    /**
     * 加载失败
     */
    public abstract void onError(NetworkError exception);
}
