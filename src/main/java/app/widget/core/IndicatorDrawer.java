/*
 * Draws a row of dots on a canvas, using the params, rect and paint inherited from RenderTarget.
 * params.gravity gives the dot count, params.padding marks one index and params.alpha is a
 * fraction used to place a highlight. When topWidth equals bottomWidth and style is non-zero, all
 * dots are drawn in strokeColor, then one fillColor highlight is placed according to the style.
 * Otherwise the dots are laid out with the marked one stretched. Every shape goes through
 * drawDots.
 */
package app.widget.core;

import android.graphics.Canvas;

public class IndicatorDrawer extends RenderTarget {

    public IndicatorDrawer(BorderParams params) {
        super(params);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = params.gravity;
        // With zero or one dot nothing is drawn.
        if (count <= 1) {
            return;
        }

        boolean selectedWidthSame = params.topWidth == params.bottomWidth;
        if (selectedWidthSame && params.style != 0) {
            for (int i = 0; i < count; i++) {
                paint.setColor(params.strokeColor);
                float height = params.getCornerRadius();
                float x = i * width + i * params.strokeWidth;
                // Each dot sits at the right end of its slot, with a strokeWidth gap between
                // slots: with width 20, dotWidth 8, strokeWidth 4 and i=1, x = 24 + 12 = 36.
                x += width - dotWidth;

                rect.set(x, 0, x + dotWidth, height);
                drawDots(canvas, height, height);
            }
            paint.setColor(params.fillColor);

            // Any other non-zero style leaves only the strokeColor dots.
            switch (params.style) {
                case 2: {
                    int position = params.padding;
                    float strokeWidth = params.strokeWidth;
                    float height = params.getCornerRadius();
                    // With width 20, strokeWidth 4, padding 1 and alpha 0.5, left = 24*0.5 + 24 =
                    // 36, so the highlight spans 36 to 56.
                    float left = (strokeWidth + width) * params.alpha + (position * strokeWidth + position * width);

                    rect.set(left, 0, width + left, height);
                    drawDots(canvas, height, height);
                    break;
                }
                case 3: {
                    float high = params.getCornerRadius();

                    float alpha = params.alpha;
                    int padding = params.padding;
                    // This local width hides the field and holds one slot, strokeWidth plus
                    // topWidth.
                    float width = this.params.strokeWidth + this.params.topWidth;
                    float center = IndicatorUtils.calcCenter(this.params, this.width, padding);

                    // The right edge moves over the first half of alpha and the left edge over the
                    // second: with slot 10, center 50 and topWidth 6, alpha 0.25 gives 47 to 58
                    // and alpha 0.75 gives 52 to 63.
                    float left = Math.max((alpha - 0.5F) * width * 2.0F, 0.0F) + center - params.topWidth / 2.0F;
                    float right = params.topWidth / 2.0F + (Math.min(alpha * width * 2.0F, width) + center);

                    rect.set(left, 0, right, high);
                    drawDots(canvas, high, high);
                    break;
                }
            }

            return;
        }

        for (int i = 0; i < count; i++) {
            int color = params.strokeColor;
            float x = i * dotWidth + i * params.strokeWidth;
            float height = params.getCornerRadius();
            float right;

            int padding = params.padding;
            if (i < padding) {
                paint.setColor(color);
                right = dotWidth + x;
            } else if (i == padding) {
                paint.setColor(params.fillColor);
                // This equals x + width, so the marked dot is stretched from dotWidth to width and
                // later dots shift right by width - dotWidth: with dotWidth 10, width 30 and
                // strokeWidth 5, index 1 spans 15 to 45 and index 2 spans 50 to 60.
                right = width - dotWidth + (x + dotWidth);
            } else {
                paint.setColor(color);
                x = width - dotWidth + x;
                right = dotWidth + x;
            }

            rect.set(x, 0, right, height);
            drawDots(canvas, height, height);
        }
    }

    /**
     * rx and ry are not used; drawShape is expected to paint whatever rect the caller has just
     * set.
     */
    public void drawDots(Canvas canvas, float rx, float ry) {
        drawShape(canvas);
    }

    // Draws the shape in rect; nothing by default.
    public void drawShape(Canvas canvas) {}
}
