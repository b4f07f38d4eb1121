/*
 * Keyframed value whose stored value is a keyframe list; each createAnimation call wraps that list
 * in a new LoadingStateView.
 */
package animation.keyframe;

import java.util.ArrayList;

import animations.LoadingStateView;

public final class PathKeyframeFactory extends base.BaseAnimatableValue {
    @Override
    public final animations.ListItemModel createAnimation() {
        // If the stored value is not an ArrayList, this cast throws ClassCastException.
        return new LoadingStateView((ArrayList) this.value);
    }

    public PathKeyframeFactory(Object value, int type) {
        super(value, type);
    }
}
