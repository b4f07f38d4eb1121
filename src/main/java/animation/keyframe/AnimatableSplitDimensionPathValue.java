/*
 * Joins two separately keyframed dimensions into one animatable value. Each dimension factory
 * builds its own animation, and the two results are wrapped together in one
 * MonthItemClickListener. The value counts as static only when both dimensions are static.
 */
package animation.keyframe;

import java.util.List;

import animations.LoadingStateView;
import animations.ListItemModel;
import animations.MonthItemClickListener;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final PathKeyframeFactory dimensionX;
    public final PathKeyframeFactory dimensionY;

    @Override
    public final animations.ListItemModel createAnimation() {
        ListItemModel animationX = this.dimensionX.createAnimation();
        ListItemModel animationY = this.dimensionY.createAnimation();
        // The casts hold because PathKeyframeFactory.createAnimation always returns a
        // LoadingStateView.
        return new MonthItemClickListener((LoadingStateView) animationX, (LoadingStateView) animationY);
    }

    @Override
    public final List getKeyframes() {
        // The keyframes live in the two dimension factories, so there is no single list to return;
        // callers must go through createAnimation instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.dimensionX.isStatic() && this.dimensionY.isStatic();
    }

    public AnimatableSplitDimensionPathValue(PathKeyframeFactory pathKeyframeFactory, PathKeyframeFactory pathKeyframeFactory2) {
        this.dimensionX = pathKeyframeFactory;
        this.dimensionY = pathKeyframeFactory2;
    }
}
