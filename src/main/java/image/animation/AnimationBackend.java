/*
 * Contract for fetching sized frames, reacting to new bounds, prefetching upcoming frames, and
 * flushing or releasing state.
 */
package image.animation;

public interface AnimationBackend {
    void flush();

    n7.b_2 getFrame(int frameNumber, int width, int height);

    void onBoundsChanged(int width, int height);

    void prefetchFrames(FrameDecodeState decodeState, h8.b_2 frameCache, h8.a_2 animation, int lastDrawnFrame);

    void release();
}
