package app.widget.core;

import java.util.List;

public class IntValueEvaluator extends KeyframeAnimationBase {
    public IntValueEvaluator(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return getIntValue(keyframe, progress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        LottieValueCallback<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getInterpolatedProgress(), currentProgress);
            if (value != null) {
                return value.intValue();
            }
        }

        // 784923401 marks an int value that has not been cached yet
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = keyframe.startValue.intValue();
        }
        int startValue = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue.intValue();
        }
        int endValue = keyframe.endValueInt;
        return MiscUtils.lerp(startValue, endValue, progress);
    }
}
