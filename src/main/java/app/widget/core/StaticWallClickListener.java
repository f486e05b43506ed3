/*
 * Handles a click on a static wallpaper item. If a permission is not granted, it shows a tips
 * dialog whose listener is tied to the adapter. Otherwise, it shows a delayed dialog when the
 * adapter's context is an Activity and loads the wallpaper bitmap with Glide. The bitmap goes to a
 * callback bound to the adapter, and a separate listener handles load failures.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.dl.niuniu.small.widget.adapter.StaticWallAdapter;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

public class StaticWallClickListener extends DebouncedClickListener {
    public final StaticWallListBean.StaticWallListDetailBean bean;
    public final StaticWallAdapter adapter;

    public StaticWallClickListener(StaticWallAdapter adapter, StaticWallListBean.StaticWallListDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onSafeClick(View v) {

        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any non-zero result takes the
        // denied branch.
        if (ContextCompat.checkSelfPermission(adapter.context, StringDecoder.decode("")) != 0) {
            String title = StringDecoder.decode("");
            String content = StringDecoder.decode("");
            WallAdapterListener listener = new WallAdapterListener(adapter);
            CommonTipsDialog2 dialog = new CommonTipsDialog2(adapter.context);
            dialog.titleView.setText(title);
            dialog.contentText.setText(content);
            dialog.listener = listener;
            dialog.show();
        } else {
            DialogManager dialogManager = DialogManager.Holder.INSTANCE;
            Context context = adapter.context;
            String type = StringDecoder.decode("");
            // With a context that is not an Activity, no dialog is shown, but the bitmap load
            // below still runs.
            if (context instanceof Activity) {
                dialogManager.showDialogDelayed((Activity) context, true, type);
            }
            RequestBuilder<Bitmap> request = Glide.with(adapter.context).asBitmap();
            request.load(bean.getPaperUrl());
            request.listener(new WallpaperLoadFailListener());
            // Calling into starts the request and passes the loaded bitmap to WallImageCallback,
            // so the URL and failure listener must be set before this line.
            request.into(new WallImageCallback(adapter));
        }
    }
}
