// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which the registry does not serve:
// the items a wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
