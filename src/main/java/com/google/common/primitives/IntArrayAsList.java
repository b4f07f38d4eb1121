/*
 * Exposes the slice array[start, end) as a fixed-size List of Integer that reads and writes the
 * array in place, so list index i maps to array[start + i]. subList returns another view over the
 * same array, so a set through one view shows in all of them.
 */
package com.google.common.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import util.ColorResUtil;

public class IntArrayAsList extends AbstractList<Integer> implements RandomAccess, Serializable {
  private static final long serialVersionUID = 0;
  final int[] array;
  final int end;
  final int start;

  public IntArrayAsList(int[] array) {
    this(array, 0, array.length);
  }

  /**
   * No bounds are checked here; start is inclusive and end exclusive, and the array is shared, not
   * copied.
   */
  public IntArrayAsList(int[] array, int start, int end) {
    this.array = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean contains(@CheckForNull Object obj) {
    if (!(obj instanceof Integer) || ColorResUtil.indexOf(((Integer) obj).intValue(), this.start, this.end, this.array) == -1) {
      return false;
    }
    return true;
  }

  @Override
  public boolean equals(@CheckForNull Object obj) {
    if (obj == this) {
      return true;
    }
    // Two views compare slot by slot without boxing; other objects use AbstractList's comparison.
    if (!(obj instanceof IntArrayAsList)) {
      return super.equals(obj);
    }
    IntArrayAsList intArrayAsList = (IntArrayAsList) obj;
    int size = size();
    if (intArrayAsList.size() != size) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      if (this.array[this.start + i] != intArrayAsList.array[intArrayAsList.start + i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Integer get(int index) {
    Preconditions.checkElementIndex(index, size());
    return Integer.valueOf(this.array[this.start + index]);
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = this.start; i < this.end; i++) {
      // Matches the List.hashCode formula, since an Integer hashes to its value; for [1, 2]:
      // 1*31+1 = 32, then 32*31+2 = 994.
      result = (result * 31) + this.array[i];
    }
    return result;
  }

  @Override
  public int indexOf(@CheckForNull Object obj) {
    int found;
    if (!(obj instanceof Integer) || (found = ColorResUtil.indexOf(((Integer) obj).intValue(), this.start, this.end, this.array)) < 0) {
      return -1;
    }
    // The helper gives an array position, so start is subtracted: start 3 and a match at array[5]
    // give index 2.
    return found - this.start;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public int lastIndexOf(@CheckForNull Object obj) {
    if (obj instanceof Integer) {
      int intValue = ((Integer) obj).intValue();
      int[] values = this.array;
      int first = this.start;
      int i = this.end;
      while (true) {
        // Scans backward from end - 1, so the first match found is the last one.
        i--;
        if (i < first) {
          i = -1;
          break;
        } else if (values[i] == intValue) {
          break;
        }
      }
      if (i >= 0) {
        return i - this.start;
      }
    }
    return -1;
  }

  @Override
  public Integer set(int index, Integer num) {
    Preconditions.checkElementIndex(index, size());
    int[] values = this.array;
    int position = this.start + index;
    int old = values[position];
    // A null element fails here with NullPointerException before the slot is overwritten.
    num.getClass();
    values[position] = num.intValue();
    return Integer.valueOf(old);
  }

  @Override
  public int size() {
    return this.end - this.start;
  }

  @Override
  public List<Integer> subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
    if (fromIndex == toIndex) {
      return Collections.emptyList();
    }
    int[] values = this.array;
    int first = this.start;
    // Bounds are relative to this view: with start 2, subList(1, 3) covers array[3] and array[4].
    return new IntArrayAsList(values, fromIndex + first, first + toIndex);
  }

  public int[] toIntArray() {
    return Arrays.copyOfRange(this.array, this.start, this.end);
  }

  @Override
  public String toString() {
    // Reserves roughly five chars per element; the first is appended before the loop so separators
    // fall only between elements.
    StringBuilder builder = new StringBuilder(size() * 5);
    builder.append('[');
    builder.append(this.array[this.start]);
    for (int i = this.start + 1; i < this.end; i++) {
      builder.append(", ");
      builder.append(this.array[i]);
    }
    builder.append(']');
    return builder.toString();
  }
}
