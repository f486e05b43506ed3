package app.widget.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends ViewTarget {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
