package animation.keyframe;

import codec.Encoder;

import java.util.ArrayList;
import java.util.List;

import lookup.cache.ClassDecoderEntry;
import animations.CustomCallBack;
import animations.SequenceKeyframeAnimation;

/**
 * keyframes is read as values.Keyframe by the animation methods and as ClassDecoderEntry by
 * findConverter, so one instance can serve only one of these uses.
 */
public final class EmojiPanelConfig implements AnimatableValue {

    public ArrayList keyframes;

    @Override
    public animations.ListItemModel createAnimation() {
        ArrayList keyframes = this.keyframes;
        // Only the first keyframe decides the class. An empty list throws
        // IndexOutOfBoundsException.
        if (((values.Keyframe) keyframes.get(0)).isStatic()) {
            return new CustomCallBack(1, keyframes);
        }
        return new SequenceKeyframeAnimation(keyframes);
    }

    @Override
    public List getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        ArrayList keyframes = this.keyframes;
        // Static only when there is exactly one keyframe and it is static.
        return keyframes.size() == 1 && ((values.Keyframe) keyframes.get(0)).isStatic();
    }

    /**
     * Returns the encoder of the first entry whose type is cls or a supertype of it, so list order
     * decides between overlapping entries. Returns null if none match, and locks on this instance.
     */
    public final synchronized Encoder findConverter(Class cls) {
        int size = this.keyframes.size();
        for (int i = 0; i < size; i++) {
            ClassDecoderEntry entry = (ClassDecoderEntry) this.keyframes.get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }
}
