/*
 * Holds two app names, two icon bitmaps and a package name as one list entry of item type 1,
 * filled through setters rather than from JSON.
 */
package com.dl.niuniu.small.widget.bean;

import android.graphics.Bitmap;

public class IconCustomAddInfoBean implements BaseItemBean{
  public String preAppName;
  public String currentAppName;
  /**
   * Unlike resource in IconDetailItemBean.IconImgDetailBean, these bitmap fields are not
   * transient, and Bitmap does not implement Serializable, so Java serialization of this bean
   * succeeds only while both are null.
   */
  public Bitmap preImg;
  public Bitmap currentImg;
  public String packageName;

  public String getCurrentAppName() {
    return currentAppName;
  }

  public Bitmap getCurrentImg() {
    return currentImg;
  }

  @Override
  public int getItemType() {
    return 1;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getPreAppName() {
    return preAppName;
  }

  public Bitmap getPreImg() {
    return preImg;
  }

  public void setCurrentAppName(String currentAppName) {
    this.currentAppName = currentAppName;
  }

  public void setCurrentImg(Bitmap currentImg) {
    this.currentImg = currentImg;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setPreAppName(String preAppName) {
    this.preAppName = preAppName;
  }

  public void setPreImg(Bitmap preImg) {
    this.preImg = preImg;
  }
}
