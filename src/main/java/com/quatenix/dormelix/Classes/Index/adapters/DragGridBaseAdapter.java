/*
 * Contract for an adapter whose grid items can be moved or removed.
 */
package com.quatenix.dormelix.Classes.Index.adapters;

public interface DragGridBaseAdapter {

    public void moveItem(int startPosition, int endPosition);

    public void removeItem(int position);

}
