package app.pattern;

import com.google.zxing.oned.OneDReader;

public abstract class ScanPatternState extends OneDReader {

    public final int[] counts = new int[4];
    public final int[] history = new int[8];
    public final float[] weights = new float[4];
    public final float[] scores = new float[4];
    /**
     * Half of the eight-slot history each, so both hold four counts like the finder counters.
     */
    public final int[] leftCounts = new int[history.length / 2];
    public final int[] rightCounts = new int[history.length / 2];

    // Decrements the counter whose error is the lowest.
    public static void decrementAtMin(int[] counters, float[] errors) {
        // Ties keep the earliest index because only a strictly lower error moves the choice.
        int index = 0;
        float lowest = errors[0];

        // Reads errors by the counters' length, so errors must be at least as long as counters.
        for(int i = 1; i < counters.length; ++i) {
            float error = errors[i];
            if (error < lowest) {
                index = i;
                lowest = error;
            }
        }

        --counters[index];
    }

    // Increments the counter whose error is the highest.
    public static void incrementAtMax(int[] counters, float[] errors) {
        // Ties keep the earliest index because only a strictly higher error moves the choice.
        int index = 0;
        float highest = errors[0];

        for(int i = 1; i < counters.length; ++i) {
            float error = errors[i];
            if (error > highest) {
                index = i;
                highest = error;
            }
        }

        ++counters[index];
    }

    // The first two counters must cover between 19/24 and 25/28 of the total width,
    // and no counter may be ten times as wide as the narrowest one.
    public static boolean isFinderRatio(int[] counters) {
        // Only the first four counters are summed; a total of zero gives NaN, which fails both
        // bounds.
        int total = counters[0] + counters[1] + counters[2] + counters[3];
        int head = counters[0] + counters[1];
        float ratio = (float)head / (float)total;
        // Bounds are 19/24 and 25/28; for example counts 3,8,1,1 give 11/13 = 0.846, inside.
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            int length = counters.length;

            for(int index = 0; index < length; ++index) {
                int value = counters[index];
                if (value > max) {
                    max = value;
                }

                if (value < min) {
                    min = value;
                }
            }

            // Strict: counts 1,9,1,1 pass, but 1,10,1,1 fail since 10 is not below 10.
            return max < min * 10;
        } else {
            return false;
        }
    }
}
