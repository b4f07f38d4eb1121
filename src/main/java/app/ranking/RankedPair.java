package app.ranking;

import com.google.zxing.h_2;

public final class RankedPair {
  public final h_2 first;
  public final h_2 second;
  public final int rank;

  public RankedPair(h_2 first, h_2 second, int rank) {
    this.first = first;
    this.second = second;
    this.rank = rank;
  }

  /**
   * The format is first/second/rank, with each value separated by a slash.
   */
  @Override
  public String toString() {
    return first + "/" + second +'/' + rank;
  }
}
