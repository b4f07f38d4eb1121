/*
 * Orders RankedPair objects by ascending rank, returning the difference of the two ranks.
 */
package app.ranking;

import java.io.Serializable;
import java.util.Comparator;

public final class RankComparator implements Serializable, Comparator<RankedPair> {
  @Override
  public int compare(RankedPair o1, RankedPair o2) {
    int rank1 = o1.rank;
    int rank2 = o2.rank;
    return rank1 - rank2;
  }
}
