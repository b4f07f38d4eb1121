/*
 * Declares the reordering and column-count hooks a dynamic grid adapter must provide.
 */
package com.quatenix.common.customview.dynamicgrid;

public interface DynamicGridAdapterInterface {
    public void reorderItems(int originalPosition, int newPosition);
    public boolean canReorder(int position);
    public int getColumnCount();
}
