/*
 * Holds two ZXing result points with an integer rank; toString joins the three with slashes, as in
 * p1/p2/3.
 */
package app.ranking;

import com.google.zxing.ResultPoint;

public final class RankedPair {
  public final ResultPoint first;
  public final ResultPoint second;
  public final int rank;

  public RankedPair(ResultPoint first, ResultPoint second, int rank) {
    this.first = first;
    this.second = second;
    this.rank = rank;
  }

  @Override
  public String toString() {
    return first + "/" + second +'/' + rank;
  }
}
