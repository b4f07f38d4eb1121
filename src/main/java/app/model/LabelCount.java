/*
 * Pairs a label string with an integer count; they start as null and 0.
 */
package app.model;

// 计数器
public final class LabelCount {

    public String label;

    public int count;
}
