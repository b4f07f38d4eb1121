/*
 * Records a scan segment's position, its counts array and two end points on one row, at rangeMin
 * and rangeMax. Equality and hashing rest on position alone, so segments with the same position
 * are equal and hash alike.
 */
package app.pattern;

import com.google.zxing.ResultPoint;

public final class ScanSegment {

    public final int position;
    public final int[] counts;

    public final ResultPoint[] endpoints;

    public ScanSegment(int position, int rangeMin, int rangeMax, int row, int[] counts) {
        this.position = position;
        this.counts = counts;
        this.endpoints = new ResultPoint[]{new ResultPoint( rangeMin, row),new ResultPoint( rangeMax, row)};
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ScanSegment)) return false;
        ScanSegment right = (ScanSegment) obj;
        return this.position == right.position;
    }

    @Override
    public int hashCode() {
        return this.position;
    }


}
