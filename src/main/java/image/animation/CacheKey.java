/*
 * Pairs a caching backend with the frame rate it had when this key was built.
 */
package image.animation;

public final class CacheKey {

    public final int fps;

    public final CachingAnimationBackend backend;

    public CacheKey(CachingAnimationBackend backend) {
        this.backend = backend;
        this.fps = backend.framesPerSecond;
    }
}
