/*
 * Turns a flat run of numbers into GradientColors. Every four numbers make one colour stop
 * (position, then red, green and blue in 0..1), and any pairs after the colour stops are opacity
 * stops that are folded into the colours' alpha. parse reads and splits the numbers, then
 * addOpacityStops rewrites each colour's alpha by interpolating between the opacity stops through
 * getOpacityAtPosition.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a gradient: {@code colorPoints} stops of (position, r, g, b), then optional (position, opacity) pairs.
 */
public class GradientColorParser implements ValueParser<GradientColors> {
    /**
     * -1 means the count is taken from the data on the first parse; that derived count then stays
     * for later parses on the same instance.
     */
    public int colorPoints;

    public GradientColorParser(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @Override
    public GradientColors parse(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();
        // The numbers may come wrapped in an array or bare; when bare, the rest of the current
        // container is read.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }
        if (colorPoints == -1) {
            // Example: ten numbers give 10 / 4 = 2 colour stops, which leaves two numbers for one
            // opacity stop.
            colorPoints = array.size() / 4;
        }

        float[] positions = new float[colorPoints];
        int[] colors = new int[colorPoints];
        int r = 0;
        int g = 0;
        for (int i = 0; i < colorPoints * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);
            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    // Channels are scaled from 0..1 and truncated, so 0.5 gives 127; r and g wait
                    // until b arrives as the fourth number of the stop.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }
        GradientColors gradientColors = new GradientColors(positions, colors);
        addOpacityStops(gradientColors, array);
        return gradientColors;
    }

    public void addOpacityStops(GradientColors gradientColors, List<Float> array) {
        int startIndex = colorPoints * 4;
        // When no numbers follow the colour stops, the colours keep the full alpha set in parse.
        if (array.size() <= startIndex) {
            return;
        }
        int opacityStops = (array.size() - startIndex) / 2;
        double[] positions = new double[opacityStops];
        double[] opacities = new double[opacityStops];
        for (int i = startIndex, j = 0; i < array.size(); i++) {
            // startIndex is a multiple of four, so even indices are positions and odd ones the
            // opacity that follows each.
            if (i % 2 == 0) {
                positions[j] = array.get(i);
            } else {
                opacities[j] = array.get(i);
                j++;
            }
        }
        for (int i = 0; i < gradientColors.colors.length; i++) {
            int color = gradientColors.colors[i];
            gradientColors.colors[i] = Color.argb(getOpacityAtPosition(gradientColors.positions[i], positions, opacities),
                    Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    public int getOpacityAtPosition(double position, double[] positions, double[] opacities) {
        for (int i = 1; i < positions.length; i++) {
            double lastPosition = positions[i - 1];
            double thisPosition = positions[i];
            // Finds the first opacity stop at or past the colour's position and interpolates from
            // the stop before it; e.g. stops 0→0.0 and 1→1.0 give 255 * 0.5 = 127 at position 0.5.
            // A position before the first stop clamps to that stop's opacity.
            if (thisPosition >= position) {
                double progress = Math.max(0, Math.min(1, (position - lastPosition) / (thisPosition - lastPosition)));
                return (int) (255 * (opacities[i - 1] + progress * (opacities[i] - opacities[i - 1])));
            }
        }
        // Reached when the position lies beyond every stop or there is only one stop: the last
        // opacity is used.
        return (int) (255 * opacities[opacities.length - 1]);
    }
}
