package animation.keyframe;

import java.util.List;

import animations.ListItemModel;

/**
 * Source of keyframes that can build an animation from them.
 */
public interface AnimatableValue {
    ListItemModel createAnimation();

    List getKeyframes();

    boolean isStatic();
}
