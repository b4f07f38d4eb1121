/*
 * Wraps one integer value plus a variant tag and serves several interfaces. It parses a flat list
 * of numbers into a gradient with colours and optional opacity stops, wraps indices into the range
 * 0 to value minus 1, crossfades an ImageView to a new drawable over value milliseconds, logs
 * upload progress, and schedules background decoding of the next value frames after the last drawn
 * one. As an animation backend, its flush, release, getFrame and bounds methods do nothing. The
 * gradient parser may overwrite value on first use, which affects every later call that reads it.
 */
package image.animation;


import com.blankj.utilcode.util.LogUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.SparseArray;
import android.widget.ImageView;

import com.quatenix.common.util.IntentUtil;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public final class FrameHost implements AnimationBackend, a5.d_2, b3.b0_2, to.d_2, jo.c_2 {

    public final int variant;

    public int value;

    /**
     * variant picks the toString text; what value means depends on which interface method is
     * called.
     */
    public FrameHost(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    /**
     * Leaves value at 0, so prefetchFrames schedules nothing and g starts a zero-length
     * transition.
     */
    public FrameHost() {
        this.variant = 2;
    }

    /**
     * Logs the current thread name, then returns value minus the Long truncated to int; value 10
     * and 3L give 7.
     */
    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        LogUtils.d(IntentUtil.class.getName(), Thread.currentThread().getName());
        return this.value - l.intValue();
    }

    @Override
    public Object c(c3.d_2 reader, float scale) throws c3.b_2 {
        ArrayList<Float> list = new ArrayList<>();
        // Outer array brackets are optional; the numbers are read the same way either way.
        boolean isArray = reader.W() == c3.c_2.BEGIN_ARRAY;
        if (isArray) {
            reader.a();
        }
        while (reader.D()) {
            list.add(Float.valueOf((float) reader.K()));
        }
        if (isArray) {
            reader.d();
        }
        // -1 means derive the colour count from the data; it is stored in value, so later calls
        // reuse it rather than deriving it again.
        if (this.value == -1) {
            this.value = list.size() / 4;
        }
        int colorCount = this.value;
        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];
        int red = 0;
        int green = 0;
        // Values come in groups of four (position, red, green, blue); anything after them holds opacity stops.
        int end = this.value * 4;
        for (int i = 0; i < end; i++) {
            // red and green carry over until the blue slot completes a fully opaque colour; 0.5,
            // 1, 0, 0.2 give position 0.5 and argb(255, 255, 0, 51).
            int index = i / 4;
            double component = list.get(i).floatValue();
            int slot = i % 4;
            if (slot == 0) {
                positions[index] = (float) component;
            } else if (slot == 1) {
                red = (int) (component * 255.0);
            } else if (slot == 2) {
                green = (int) (component * 255.0);
            } else if (slot == 3) {
                colors[index] = Color.argb(255, red, green, (int) (component * 255.0));
            }
        }
        y2.c_2 gradient = new y2.c_2(colors, positions);
        if (list.size() > end) {
            // The remaining values pair up as position then opacity; because end is a multiple of
            // four, even absolute indices are positions.
            int stopCount = (list.size() - end) / 2;
            double[] stopPositions = new double[stopCount];
            double[] stopOpacities = new double[stopCount];
            int stop = 0;
            for (int i = end; i < list.size(); i++) {
                if (i % 2 == 0) {
                    stopPositions[stop] = list.get(i).floatValue();
                } else {
                    stopOpacities[stop] = list.get(i).floatValue();
                    stop++;
                }
            }
            // Each colour's alpha is interpolated linearly between the first stop pair whose end
            // position reaches the gradient's a value at that index; with stops (0, 1) and (1, 0)
            // and a value of 0.5, alpha is (−1 × 0.5 + 1) × 255 = 127.5, truncated to 127.
            for (int i = 0; i < colorCount; i++) {
                int color = colors[i];
                double position = gradient.a[i];
                int next = 1;
                double alpha;
                while (true) {
                    // With no later bracketing stop, or only one stop, the last stop's opacity is
                    // used.
                    if (next >= stopCount) {
                        alpha = stopOpacities[stopCount - 1] * 255.0;
                        break;
                    }
                    int previous = next - 1;
                    double startPosition = stopPositions[previous];
                    double endPosition = stopPositions[next];
                    if (!(endPosition >= position)) {
                        next++;
                        continue;
                    }
                    double startOpacity = stopOpacities[previous];
                    double endOpacity = stopOpacities[next];
                    alpha = ((endOpacity - startOpacity) * ((position - startPosition) / (endPosition - startPosition)) + startOpacity) * 255.0;
                    break;
                }
                colors[i] = Color.argb((int) alpha, Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        return gradient;
    }

    /**
     * Java's % keeps the sign of the dividend, so negatives are shifted up; with value 10, 23
     * gives 3 and −3 gives 7.
     */
    public int wrapIndex(int i) {
        int count = this.value;
        Integer valueOf = Integer.valueOf(i % count);
        if (valueOf.intValue() >= 0) {
            return valueOf.intValue();
        }
        return count + valueOf.intValue();
    }

    /**
     * Percent is computed in float and truncated; 50 of 200 logs 25%, with value shown as the
     * index.
     */
    public void logProgress(long current, long total) {
        LogUtils.log(3, "FileUploadHelper", String.format("[index] = %d\t[progress] = %d%% - [%d/%d]", new Object[]{Integer.valueOf(this.value), Integer.valueOf((int) ((((float) current) * 1.0f) / ((float) total) * 100.0f)), Long.valueOf(current), Long.valueOf(total)}));
    }

    /**
     * A missing current drawable is replaced by a transparent ColorDrawable so the transition
     * always has two layers.
     */
    @Override
    public boolean g(Object obj, z4.b_2 target) {
        Drawable drawable = (Drawable) obj;
        ImageView imageView = target.b;
        Drawable drawable2 = imageView.getDrawable();
        if (drawable2 == null) {
            drawable2 = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable2, drawable});
        // With cross-fade off, the old layer stays fully drawn while the new one fades in over it.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(this.value);
        imageView.setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public void flush() {
    }

    @Override
    public void release() {
    }

    @Override
    public n7.b_2 getFrame(int frameNumber, int width, int height) {
        return null;
    }

    @Override
    public void onBoundsChanged(int width, int height) {
    }

    @Override
    public int k() {
        return this.value;
    }

    /**
     * Walks the value frames after lastDrawnFrame, wrapping by animation.c.q(); with last 4, value
     * 3 and a modulus of 6, frames 5, 0 and 1 are considered.
     */
    @Override
    public void prefetchFrames(FrameDecodeState decodeState, h8.b_2 frameCache, h8.a_2 animation, int lastDrawnFrame) {
        decodeState.getClass();
        int frameCount = this.value;
        int i3 = 1;
        if (1 <= frameCount) {
            while (true) {
                int frame = (lastDrawnFrame + i3) % animation.c.q();
                if (k7.a_2.a.a(2)) {
                    k7.a_2.d(FrameHost.class, "Preparing frame %d, last drawn: %d", frame, lastDrawnFrame);
                }
                // Mixes the animation's hash with the frame so that jobs from different animations
                // get separate slots in the shared job table.
                int jobKey = (animation.hashCode() * 31) + frame;
                // The check and the insert happen under one lock, so two callers cannot schedule
                // the same key twice.
                synchronized (decodeState.decodeJobs) {
                    if (((SparseArray) decodeState.decodeJobs).get(jobKey) != null) {
                        k7.a_2.f(frame, FrameDecodeState.class, "Already scheduled decode job for frame %d");
                    } else if (frameCache.h(frame)) {
                        k7.a_2.f(frame, FrameDecodeState.class, "Frame %d is cached already.");
                    } else {
                        FrameDecodeTask task = new FrameDecodeTask(decodeState, animation, frameCache, frame, jobKey);
                        ((SparseArray) decodeState.decodeJobs).put(jobKey, task);
                        ((ExecutorService) decodeState.executorService).execute(task);
                    }
                }
                if (i3 == frameCount) {
                    return;
                }
                i3++;
            }
        }
    }

    /**
     * Only variant 14 has its own text; the null locale makes String.format apply no localisation.
     */
    @Override
    public String toString() {
        switch (this.variant) {
            case 14:
                return String.format(null, "Status: %d", Arrays.copyOf(new Object[]{Integer.valueOf(this.value)}, 1));
            default:
                return super.toString();
        }
    }
}
