package animation.keyframe;

import java.util.ArrayList;

/**
 * Holds a keyframe list; no app file uses it (the emoji panel's config is app.panel.EmojiPanelConfig).
 */
public final class EmojiPanelConfig {

    public ArrayList keyframes;

    // createAnimation, getKeyframes and isStatic were Lottie's AnimatableShapeValue, which Lottie runs itself.

    // findConverter was Glide's EncoderRegistry, which Glide runs itself.
}
