// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which the registry does not serve:
// hears the index a wheel stopped on. Callers name the method a.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void a(int index);
}
