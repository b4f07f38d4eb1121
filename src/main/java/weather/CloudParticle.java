/*
 * Plain mutable state for one drawn particle: position, velocity, size, bitmap and flags, plus a
 * static map shared by all instances.
 */
package weather;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class CloudParticle {
    public static final HashMap cache = new HashMap();
    public float x;
    public float y;
    public float dx;
    public float dy;
    public float startX;
    public float speed;
    public boolean flipped;
    public int width;
    public int height;
    public Bitmap bitmap;
    public boolean visible;
    public FlakeType type;
}
