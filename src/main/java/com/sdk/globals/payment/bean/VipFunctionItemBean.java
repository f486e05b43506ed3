/*
 * Describes one VIP function item with a name, an image URL, an item id that also serves as its
 * item type, and a function id. getIconResourceId looks the function id up in the shared
 * PaymentContext config to pick a local drawable.
 */
package com.sdk.globals.payment.bean;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import app.widget.core.PaymentContext;

import com.google.gson.annotations.SerializedName;
import com.sdk.payment.R;

public class VipFunctionItemBean implements BaseItemBean {

    @SerializedName("name")
    public String name;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("itemId")
    public int itemId = 1;

    @SerializedName("functionId")
    public int functionId;

    /**
     * Reads the config's icon id map at functionId. A stored -1 falls back to
     * R.drawable.pay_wx_icon; any other value, including 0, is returned unchanged.
     */
    public int getIconResourceId() {
        int iconId = PaymentContext.InstanceHolder.INSTANCE.config.getVipItemIconIds().get(functionId);
        return iconId != -1 ? iconId : R.drawable.pay_wx_icon;
    }

    public int getFunctionId() {
        return functionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Returns itemId rather than a constant. Items without an "itemId" key get type 1, while the
     * JSON can give others a different type.
     */
    @Override
    public int getItemType() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
