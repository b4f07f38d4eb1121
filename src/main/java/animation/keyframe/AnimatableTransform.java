/*
 * Holds the keyframed parts of a transform: position, scale, rotation, opacity, skew, skew axis,
 * and start and end opacity. Each part is its own animatable value, set once in the constructor
 * and read through the public final fields. The model produces no drawing content of its own.
 */
package animation.keyframe;

import com.airbnb.lottie.LottieDrawable;

public final class AnimatableTransform implements content.ContentModel {
    public final AnimatableValue positionAnimatable;
    public final PathKeyframeFactory rotationAnimatable;
    public final TypedKeyframeFactory scaleKeyframes;
    public final EmojiPanelConfig keyframesTransform;
    public final TypedKeyframeFactory opacityKeyframes;
    public final PathKeyframeFactory skewAnimatable;
    public final PathKeyframeFactory skewAxisAnimatable;
    public final PathKeyframeFactory startOpacityAnimatable;
    public final PathKeyframeFactory endOpacityAnimatable;

    @Override
    public final drawing.Content toContent(LottieDrawable host, layers.Layer layer) {
        // No content is built for a transform, so any caller of toContent must handle a null
        // result.
        return null;
    }

    /**
     * The argument order differs from the field order: keyframesTransform comes first, then
     * position, scale and rotation. Callers must pass values in exactly this sequence, because
     * several parameters share the same type and a swap would still compile.
     */
    public AnimatableTransform(
        EmojiPanelConfig keyframesTransform, AnimatableValue positionAnimatable, TypedKeyframeFactory scaleKeyframes,
        PathKeyframeFactory rotationAnimatable, TypedKeyframeFactory opacityKeyframes, PathKeyframeFactory skewAnimatable,
        PathKeyframeFactory skewAxisAnimatable, PathKeyframeFactory startOpacityAnimatable, PathKeyframeFactory endOpacityAnimatable
    ) {
        this.keyframesTransform = keyframesTransform;
        this.positionAnimatable = positionAnimatable;
        this.scaleKeyframes = scaleKeyframes;
        this.rotationAnimatable = rotationAnimatable;
        this.opacityKeyframes = opacityKeyframes;
        this.skewAnimatable = skewAnimatable;
        this.skewAxisAnimatable = skewAxisAnimatable;
        this.startOpacityAnimatable = startOpacityAnimatable;
        this.endOpacityAnimatable = endOpacityAnimatable;
    }
}
