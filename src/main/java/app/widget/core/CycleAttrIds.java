/*
 * Maps ConstraintLayout cycle attribute names from TypedValues.CycleType to their integer type ids
 * through one static switch.
 */
package app.widget.core;

import androidx.constraintlayout.core.motion.utils.TypedValues;

/**
 * Has no fields; the single static method is the whole API.
 */
public final class CycleAttrIds {

  // 静态方法：根据字符串键返回对应的整数值
  public static int getAttributeId(String key) {
    // Each S_ name constant returns its matching TYPE_ constant, and an unknown key returns -1; a
    // null key throws NullPointerException, because a switch on a String calls hashCode.
    switch (key) {
      case TypedValues.CycleType.S_CURVE_FIT:
        return TypedValues.CycleType.TYPE_CURVE_FIT;
      case TypedValues.CycleType.S_VISIBILITY:
        return TypedValues.CycleType.TYPE_VISIBILITY;
      // For example, S_ALPHA returns TYPE_ALPHA; callers can test for -1 to skip names that are
      // not cycle attributes.
      case TypedValues.CycleType.S_ALPHA:
        return TypedValues.CycleType.TYPE_ALPHA;
      case TypedValues.CycleType.S_TRANSLATION_X:
        return TypedValues.CycleType.TYPE_TRANSLATION_X;
      case TypedValues.CycleType.S_TRANSLATION_Y:
        return TypedValues.CycleType.TYPE_TRANSLATION_Y;
      case TypedValues.CycleType.S_TRANSLATION_Z:
        return TypedValues.CycleType.TYPE_TRANSLATION_Z;
      case TypedValues.CycleType.S_ROTATION_X:
        return TypedValues.CycleType.TYPE_ROTATION_X;
      case TypedValues.CycleType.S_ROTATION_Y:
        return TypedValues.CycleType.TYPE_ROTATION_Y;
      case TypedValues.CycleType.S_ROTATION_Z:
        return TypedValues.CycleType.TYPE_ROTATION_Z;
      case TypedValues.CycleType.S_SCALE_X:
        return TypedValues.CycleType.TYPE_SCALE_X;
      case TypedValues.CycleType.S_SCALE_Y:
        return TypedValues.CycleType.TYPE_SCALE_Y;
      case TypedValues.CycleType.S_PIVOT_X:
        return TypedValues.CycleType.TYPE_PIVOT_X;
      case TypedValues.CycleType.S_PIVOT_Y:
        return TypedValues.CycleType.TYPE_PIVOT_Y;
      case TypedValues.CycleType.S_PROGRESS:
        return TypedValues.CycleType.TYPE_PROGRESS;
      case TypedValues.CycleType.S_PATH_ROTATE:
        return TypedValues.CycleType.TYPE_PATH_ROTATE;
      case TypedValues.CycleType.S_EASING:
        return TypedValues.CycleType.TYPE_EASING;
      // Catches every key outside the sixteen CycleType names, including case variants, since
      // String switches compare with equals.
      default:
        return -1;
    }
  }
}
