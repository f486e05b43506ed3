/*
 * Implements ViewBinding with no fields; getRoot returns null, so this binding supplies no root
 * view.
 */
package com.dl.niuniu.small.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AasazEweCesCeqzXsdEwAyeswhb33ActivityQcszfj9Binding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
