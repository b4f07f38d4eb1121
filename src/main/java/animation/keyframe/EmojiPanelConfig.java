package animation.keyframe;

import java.util.ArrayList;

/**
 * The emoji panel's configuration: keyframes holds its groups (EmojiData.createFacePanel fills it).
 */
public final class EmojiPanelConfig {

    public ArrayList keyframes;

    // createAnimation, getKeyframes and isStatic were Lottie's AnimatableShapeValue, which Lottie runs itself.

    // findConverter was Glide's EncoderRegistry, which Glide runs itself.
}
