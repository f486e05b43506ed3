/*
 * View that draws one horizontal dashed line across its full width at mid height, with a 30 px
 * stroke in a decoded color and 20 px dashes separated by 10 px gaps.
 */
package com.sdk.globals.payment.ui.ve;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DashLineView extends View {
    public Paint paint;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStrokeWidth(30);
        paint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Integer division, e.g. a height of 91 puts the line at y 45.
        int halfHeight = getHeight() / 2;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//使用软件绘制
        canvas.drawLine(0, halfHeight, getWidth(), halfHeight, paint);
    }
}
