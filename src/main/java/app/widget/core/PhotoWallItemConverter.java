/*
 * Binds a photo wall widget item. It checks the arguments, casts the item to PhotoWallConfig and
 * loads up to two photos into the item's two image views. It then applies the background
 * configuration and alpha through the methods inherited from the base binder.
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

public final class PhotoWallItemConverter extends WidgetBackgroundBinder {

    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder holder, @NotNull BaseItemBean baseItemBean) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(holder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseItemBean, StringDecoder.decode(""));
        // The cast throws ClassCastException when the item is not a PhotoWallConfig, so this
        // binder must be given photo wall items only.
        PhotoWallConfig photoWallConfig = (PhotoWallConfig) baseItemBean;
        ImageView firstImage = (ImageView) holder.getView(R.id.item_widget_photowall_item1);
        ImageView secondImage = (ImageView) holder.getView(R.id.item_widget_photowall_item2);
        BaseConfig photoWallConfig2 = photoWallConfig;
        String pic1Path = PhotoWallConfig.getPhotoPath(photoWallConfig2, StringDecoder.decode(""));
        String pic2Path = PhotoWallConfig.getPhotoPath(photoWallConfig2, StringDecoder.decode(""));
        // A null or empty path skips loading and leaves whatever the view already shows. Each path
        // is checked on its own, so one photo can load without the other.
        if (!TextUtils.isEmpty(pic1Path)) {
            AppUtils.loadImageWithOptions(context, pic1Path, firstImage, new RequestOptions());
        }
        if (!TextUtils.isEmpty(pic2Path)) {
            AppUtils.loadImageWithOptions(context, pic2Path, secondImage, new RequestOptions());
        }
        // Background and alpha are applied after the images, even when neither photo loads.
        bindBackgroundConfig(context, holder, photoWallConfig);
        bindAlpha(holder, photoWallConfig2);
    }
}
