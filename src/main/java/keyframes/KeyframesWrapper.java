package keyframes;

import com.airbnb.lottie.value.Keyframe;

/**
 * The keyframes of one animated property and where the animation stands in them (Lottie keeps its own such type
 * package-private): whether there are any, the one in use, the progress range they cover, and whether a value
 * computed for a progress can be reused.
 */
public interface KeyframesWrapper<T> {
    boolean isEmpty();

    boolean isValueChanged(float progress);

    Keyframe<T> getCurrentKeyframe();

    float getStartDelayProgress();

    float getEndProgress();

    boolean isCachedValueEnabled(float progress);
}
