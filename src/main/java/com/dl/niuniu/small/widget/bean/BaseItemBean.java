/*
 * Joins MultiItemEntity and Serializable so every list bean reports a view type and can be
 * serialized.
 */
package com.dl.niuniu.small.widget.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public interface BaseItemBean extends MultiItemEntity, Serializable {
}
