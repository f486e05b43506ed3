/*
 * Shared constant holder for drawing code, with boxed number literals and single shared PointF,
 * ScaleXY and ColorFilter instances. The PointF and ScaleXY objects are mutable and used by every
 * implementer, so any write is seen by all users and they hold no fixed value.
 */
package app.widget.core;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.value.ScaleXY;

/**
 * 静态变量
 */
public interface DrawConstants {

    Integer ONE = 1;

    Integer TWO = 2;

    Integer THREE = 3;

    Integer FOUR = 4;

    PointF startPoint = new PointF();

    PointF endPoint = new PointF();

    PointF controlPoint = new PointF();

    PointF point = new PointF();

    Float zero = 0.0F;

    PointF centerPoint = new PointF();

    ScaleXY scratchHelper = new ScaleXY();

    Float one = 1.0F;

    /**
     * defaultScale and defaultAlpha both alias zero, so each is 0.0F, not 1.0F.
     */
    Float defaultScale = zero;

    Float defaultAlpha = defaultScale;

    Float TWO_F = 2.0F;

    Float THREE_F = 3.0F;

    Float FOUR_F = 4.0F;

    Float FIVE_F = 5.0F;

    Float SIX_F = 6.0F;

    Float SEVEN_F = 7.0F;

    Float EIGHT_F = 8.0F;

    Float NINE_F = 9.0F;

    Float TEN_F = 10.0F;

    Float ELEVEN_F = 11.0F;

    Float TWELVE_F = 12.0F;

    Float TWELVE_POINT_ONE_F = 12.1F;

    Float THIRTEEN_F = 13.0F;

    Float FOURTEEN_F = 14.0F;

    ColorFilter defaultFilter = new ColorFilter();

    Integer[] emptyIntArray = new Integer[0];

}
