/*
 * Wraps a ViewAttacher as a list entry whose item type, 1001, sets it apart from the content beans
 * in this package, which all report 1.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.ViewAttacher;

public class AdItemBean implements BaseItemBean {

    /**
     * Returned by getItemType so a multi-type adapter built on MultiItemEntity can pick a separate
     * row layout for this entry.
     */
    public static final int AD_ITEM_TYPE = 1001;

    public ViewAttacher adNode;


    public AdItemBean(ViewAttacher adNode) {
        this.adNode = adNode;
    }

    public ViewAttacher getAdNode() {
        return adNode;
    }

    public void setAdNode(ViewAttacher adNode) {
        this.adNode = adNode;
    }

    @Override
    public int getItemType() {
        return AD_ITEM_TYPE;
    }
}
