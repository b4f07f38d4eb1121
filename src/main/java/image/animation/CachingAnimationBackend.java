/*
 * Serves animation frames from a per-key state object that is built lazily and parked in a static
 * map on release, so a later backend with the same key can take it up again. Requested sizes are
 * first fitted to the intrinsic frame size, optionally downscaled with the aspect ratio kept, and
 * then passed to the state for lookup or resizing. Each returned frame is counted in static
 * counters by its lookup status, and each cache key gets a counter seeded from its frame rate.
 * flush and release hand the state back to the map and clear it, and the next call that needs
 * state reclaims it.
 */
package image.animation;

import com.quatenix.groupon.ui.detail.MultiActionHandler;

import com.umeng.analytics.pro.a0_2;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CachingAnimationBackend implements AnimationBackend {

    public final m8.a_2 frameSource;

    public final l8.g stateCache;

    public final int frameHeight;

    public final int frameWidth;

    public final boolean downscaleFrames;

    /**
     * Lookup key for parked state; when no string is given it falls back to this instance's hash
     * code as text.
     */
    public final String key;

    public final CacheKey cacheKey;

    public final MultiActionHandler actionHandler;

    /**
     * Filled by getState and cleared by release; null means the state is parked or not yet built.
     */
    public l8.f_2 state;

    public final int framesPerSecond;

    public int currentFramesPerSecond;

    public CachingAnimationBackend(String str, MultiActionHandler handler, m8.a_2 source, l8.g cache, boolean downscale) {
        this.actionHandler = handler;
        this.frameSource = source;
        this.stateCache = cache;
        this.downscaleFrames = downscale;
        if (str == null) {
            str = String.valueOf(hashCode());
        }
        this.key = str;
        this.frameWidth = ((u8.a_2) handler.target).c.k();
        this.frameHeight = ((u8.a_2) handler.target).c.h();
        // Integer divisions throughout: a limit of 200 and a count of 2 give 100, so 1000 / 100 =
        // 10 fps; a quotient above 1000 yields 0, which is raised to 1 below.
        long fps = 1000L / (handler.getSkuLimit() / handler.getSelectedCount());
        if (fps < 1L) {
            fps = 1L;
        }
        this.framesPerSecond = (int) fps;
        this.currentFramesPerSecond = this.framesPerSecond;
        // Built last because CacheKey copies framesPerSecond, which would still read 0 if this ran
        // before the assignment above.
        this.cacheKey = new CacheKey(this);
    }

    /**
     * Returns the intrinsic size unless downscaling is on and the request is smaller in either
     * dimension; then the larger requested side, capped at the intrinsic one, drives the size with
     * the ratio kept. With 400x200 intrinsic (ratio 2) and a request of 300x100, width stays 300
     * and height becomes 300 / 2 = 150. The third constructor argument is always 3.
     */
    public final f8.a_2 computeFrameSize(int i, int i2) {
        int height = this.frameHeight;
        int width = this.frameWidth;
        if (!this.downscaleFrames) {
            return new f8.a_2(width, height, 3);
        }
        if (i < width || i2 < height) {
            double ratio = ((double) width) / ((double) height);
            if (i2 > i) {
                if (i2 > height) {
                    i2 = height;
                }
                width = (int) (((double) i2) * ratio);
                height = i2;
            } else {
                if (i > width) {
                    i = width;
                }
                height = (int) (((double) i) / ratio);
                width = i;
            }
        }
        return new f8.a_2(width, height, 3);
    }

    /**
     * Maps the frame number through the state, prefers a usable cached entry, and otherwise asks
     * the state for the frame; the status of the result then drives the statistics.
     */
    @Override
    public n7.b_2 getFrame(int frameNumber, int width, int height) {
        f8.a_2 size = computeFrameSize(width, height);
        l8.f_2 current = getState();
        e0.k_2 result;
        if (current != null) {
            int targetWidth = size.b;
            int targetHeight = size.c;
            // Frame numbers absent from the state's k map are requested by their raw number with
            // no resize.
            Integer mappedFrame = (Integer) ((Map) current.k).get(frameNumber);
            if (mappedFrame != null) {
                int index = mappedFrame;
                current.j = index;
                l8.e_2 cached = (l8.e_2) current.f.get(mappedFrame);
                // An entry counts as cached only if it exists, its b flag is clear and its a.D()
                // check passes; otherwise it is handled as a miss.
                if (cached == null || cached.b || !cached.a.D()) {
                    cached = null;
                }
                if (cached != null) {
                    FrameHost host = current.i;
                    int start = current.g;
                    int end = host.wrapIndex(current.e + start);
                    // The range may wrap around the end of the frame sequence.
                    if (start < end ? start <= index && index <= end
                            : start <= index && index <= host.value || index >= 0 && index <= end) {
                        // With host value 10, start 8 and e 4, end wraps to 2, so index 9 or 1
                        // falls in the window and triggers a resize, while index 5 does not.
                        current.e(targetWidth, targetHeight);
                    }
                    result = new e0.k_2(cached.a.a_7(), l8.h_2.SUCCESS);
                } else {
                    // On a miss the state is resized to the target before the mapped frame is
                    // requested.
                    current.e(targetWidth, targetHeight);
                    result = current.c(index);
                }
            } else {
                result = current.c(frameNumber);
            }
        } else {
            result = null;
        }
        if (result != null) {
            // Each key's counter is seeded once with 20% of its frame rate; 30 fps gives 6.
            CacheKey key = this.cacheKey;
            key.getClass();
            ConcurrentHashMap counts = l8.c_2.d;
            if (!counts.containsKey(key)) {
                counts.put(key, (int) (key.fps * 0.2F));
            }
            l8.h_2 status = (l8.h_2) result.c;
            switch (status) {
                case SUCCESS:
                    l8.c_2.a.incrementAndGet();
                    break;
                case NEAREST:
                    l8.c_2.b.incrementAndGet();
                    break;
                case MISSING:
                    l8.c_2.c.incrementAndGet();
                    break;
                // Any other status is reported and no frame is returned, even though a result
                // exists.
                default:
                    a0_2.reportUnhandledState();
                    return null;
            }
        }
        if (result != null) {
            return (n7.b_2) result.b;
        }
        return null;
    }

    /**
     * Removes a parked state for this key inside the lock on the shared map, so only one backend
     * can claim it; otherwise a new state is built around a FrameHost of variant 12.
     */
    public final l8.f_2 getState() {
        if (this.state == null) {
            l8.g cache = this.stateCache;
            String key = this.key;
            m8.a_2 source = this.frameSource;
            MultiActionHandler handler = this.actionHandler;
            key.getClass();
            ConcurrentHashMap saved = l8.g.d;
            l8.f_2 loaded = null;
            boolean found = false;
            synchronized (saved) {
                l8.i_2 entry = (l8.i_2) saved.get(key);
                if (entry != null) {
                    saved.remove(key);
                    loaded = entry.a;
                    found = true;
                }
            }
            if (!found) {
                loaded = new l8.f_2(cache.a, source, new FrameHost(cache.b, 12), handler, cache.c);
            }
            this.state = loaded;
        }
        return this.state;
    }

    /**
     * Makes sure a state exists, then parks it through release.
     */
    @Override
    public void flush() {
        getState();
        release();
    }

    /**
     * Stores the state under this key with the current time and drops the local reference; a later
     * getState reclaims the same object.
     */
    @Override
    public void release() {
        l8.f_2 current = getState();
        if (current != null) {
            String key = this.key;
            key.getClass();
            l8.g.d.put(key, new l8.i_2(current, new Date()));
        }
        this.state = null;
    }

    /**
     * Ignores non-positive sizes and runs only when the intrinsic size is known, then resizes the
     * state to the fitted size.
     */
    @Override
    public void onBoundsChanged(int width, int height) {
        if (width > 0 && height > 0 && this.frameWidth > 0 && this.frameHeight > 0) {
            f8.a_2 size = computeFrameSize(width, height);
            l8.f_2 current = getState();
            if (current != null) {
                current.e(size.b, size.c);
            }
        }
    }

    @Override
    public void prefetchFrames(FrameDecodeState decodeState, h8.b_2 frameCache, h8.a_2 animation, int lastDrawnFrame) {
        decodeState.getClass();
    }
}
