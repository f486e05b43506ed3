/*
 * Binds a photo wall widget item into a list view holder. It reads three photo paths from the
 * config and loads each non-empty one into its own ImageView through AppUtils, using default
 * request options. It then applies the shared background and alpha from the base binder. A missing
 * context, holder or config fails the precondition checks before anything is bound.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.PhotoWallConfig;

import org.jetbrains.annotations.NotNull;

public final class PhotoWallItemConverter2 extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder holder, @NotNull BaseItemBean config) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(holder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(config, StringDecoder.decode(""));
        // The cast assumes the item is a PhotoWallConfig. Any other BaseItemBean throws
        // ClassCastException.
        PhotoWallConfig photoWallConfig = (PhotoWallConfig) config;
        ImageView view1 = holder.getView(R.id.item_widget_photowall_item1);
        ImageView view2 = holder.getView(R.id.item_widget_photowall_item2);
        ImageView view3 = holder.getView(R.id.item_widget_photowall_item3);

        String photo1 = PhotoWallConfig.getPhotoPath((BaseConfig) config, StringDecoder.decode(""));
        String photo2 = PhotoWallConfig.getPhotoPath((BaseConfig) config, StringDecoder.decode(""));
        String photo3 = PhotoWallConfig.getPhotoPath((BaseConfig) config, StringDecoder.decode(""));

        // A null or empty path leaves its view untouched, so that view keeps whatever image it
        // showed before. This matters when holders are reused.
        if (!TextUtils.isEmpty(photo1)) {
            AppUtils.loadImageWithOptions(context, photo1, view1, new RequestOptions());
        }
        if (!TextUtils.isEmpty(photo2)) {
            AppUtils.loadImageWithOptions(context, photo2, view2, new RequestOptions());
        }
        if (!TextUtils.isEmpty(photo3)) {
            AppUtils.loadImageWithOptions(context, photo3, view3, new RequestOptions());
        }
        // The background and alpha are applied after the image loads are requested, and they are
        // applied even when all three paths are empty.
        bindBackgroundConfig(context, holder, photoWallConfig);
        bindAlpha(holder, (BaseConfig) config);
    }
}
