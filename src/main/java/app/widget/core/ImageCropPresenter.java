/*
 * A presenter over a TaskRequest view; it only passes the view on to the base.
 */
package app.widget.core;

// 图片裁剪页面的 presenter
public final class ImageCropPresenter extends BasePresenter<TaskRequest> {

    public ImageCropPresenter(TaskRequest view) {
        super(view);
    }
}
