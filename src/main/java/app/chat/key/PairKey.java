/*
 * Hashable key made of two points and a scan segment, with value equality over all three; the
 * second point may be null, while first and info are dereferenced in equals and hashCode and so
 * must be set.
 */
package app.chat.key;

import app.pattern.Point2;
import app.pattern.ScanSegment;

public final class PairKey {
  public final Point2 first;
  public final Point2 second;
  public final ScanSegment info;
  
  @Override
  public boolean equals(Object other) {
    if (!(other instanceof PairKey)) return false;
    var pair = (PairKey) other;
    if (!first.equals(pair.first)) return false;
    return (second == null ? pair.second == null : second.equals(pair.second)) && info.equals(pair.info);
  }

  @Override
  public int hashCode() {
    return first.hashCode() ^ (second == null ? 0 : second.hashCode()) ^ info.hashCode();
  }

  @Override
  public String toString() {
    // Prints as [ first , second : position ], showing only the segment's position rather than the
    // whole segment.
    return "[ " + first + " , " + second +
       (" : "  + info.position +  " ]" );
  }
  
  public PairKey(Point2 first, Point2 second, ScanSegment info) {
    this.first = first;
    this.second = second;
    this.info = info;
  }
}
