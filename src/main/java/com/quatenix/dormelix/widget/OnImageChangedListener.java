package com.quatenix.dormelix.widget;

/**
 * The listener a page hands to PhotoPickerView.setImageChangedListener; the picker reaches the page
 * through it when its picked images change (updateUploadTitle).
 */
public interface OnImageChangedListener {
}
