package app.widget.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dl.niuniu.small.R$id;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.PhotoWallConfig;

import org.jetbrains.annotations.NotNull;

public final class PhotoWallItemConverter extends WidgetBackgroundBinder {

    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder holder, @NotNull BaseItemBean baseItemBean) {
        Guards.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Guards.requireNonNullWithMessage(holder, StringDecoder.decode(""));
        Guards.requireNonNullWithMessage(baseItemBean, StringDecoder.decode(""));
        PhotoWallConfig photoWallConfig = (PhotoWallConfig) baseItemBean;
        ImageView firstImage = (ImageView) holder.getView(R$id.item_widget_photowall_item1);
        ImageView secondImage = (ImageView) holder.getView(R$id.item_widget_photowall_item2);
        BaseConfig photoWallConfig2 = photoWallConfig;
        String pic1Path = PhotoWallConfig.getPhotoPath(photoWallConfig2, StringDecoder.decode(""));
        String pic2Path = PhotoWallConfig.getPhotoPath(photoWallConfig2, StringDecoder.decode(""));
        if (!TextUtils.isEmpty(pic1Path)) {
            AppUtils.loadImageWithOptions(context, pic1Path, firstImage, new ImageLoadCallback2());
        }
        if (!TextUtils.isEmpty(pic2Path)) {
            AppUtils.loadImageWithOptions(context, pic2Path, secondImage, new ImageLoadCallback2());
        }
        bindBackgroundConfig(context, holder, photoWallConfig);
        bindAlpha(holder, photoWallConfig2);
    }
}
