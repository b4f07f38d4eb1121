/*
 * Immutable value holding width, height, rotation and scale, compared field by field, with a hash
 * built from the same four fields.
 */
package app.video2;

public final class FrameSpec implements com.google.android.exoplayer2.g {

    public final int width;
    public final int height;
    public final int rotation;
    public final float scale;

    /**
     * The arguments come in the order width, scale, height, rotation, which differs from the field
     * order.
     */
    public FrameSpec(int width, float scale, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.scale = scale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FrameSpec) {
            FrameSpec frameSpec = (FrameSpec) obj;
            if (this.width == frameSpec.width && this.height == frameSpec.height && this.rotation == frameSpec.rotation && this.scale == frameSpec.scale) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: width 1, height 2, rotation 0 and scale 1.0f give 6496360 from the integer
        // fields plus 1065353216 from the float bits, for 1071849576 in all.
        return Float.floatToRawIntBits(this.scale) + ((((((217 + this.width) * 31) + this.height) * 31) + this.rotation) * 31);
    }
}
