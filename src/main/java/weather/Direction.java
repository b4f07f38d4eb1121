/*
 * Names the two horizontal directions, left and right.
 */
package weather;

public enum Direction {
    LEFT,
    RIGHT
}
