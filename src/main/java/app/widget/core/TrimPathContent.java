/*
 * Runtime node of a trim path: its start, end and offset animations report their changes here, and
 * onValueChanged passes each change on to every registered listener.
 */
package app.widget.core;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径裁剪节点：起点、终点、偏移三个动画值，值一变就通知挂在它上面的形状重建路径。
 */
public class TrimPathContent implements AnimationDrawable, BaseKeyframeAnimation2.AnimationListener {
    public String name;
    public boolean hidden;
    public ShapeTrimPath.Type type;
    public BaseKeyframeAnimation2<?, Float> start;
    public BaseKeyframeAnimation2<?, Float> end;
    public BaseKeyframeAnimation2<?, Float> offset;
    public final List<BaseKeyframeAnimation2.AnimationListener> listeners = new ArrayList<>();

    @Override
    public void onValueChanged() {
        // The loop re-reads the list size each time, so a listener added while passing on a change
        // is also called in the same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Does nothing; this node keeps no references to other nodes.
     */
    @Override
    public void connect(List<AnimationDrawable> nodes, List<AnimationDrawable> nodesByName) {
    }
}
