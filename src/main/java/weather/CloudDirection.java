/*
 * Two cloud variants; CloudLayer picks the drawable by ordinal, and CloudStartListener starts
 * RIGHT halfway through its drift.
 */
package weather;

public enum CloudDirection {
    LEFT,
    RIGHT
}
