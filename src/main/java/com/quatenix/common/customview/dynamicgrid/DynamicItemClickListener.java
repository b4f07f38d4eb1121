/*
 * Callback that receives the position of a grid item to delete.
 */
package com.quatenix.common.customview.dynamicgrid;

public interface DynamicItemClickListener {
    void delete(int position);
}
