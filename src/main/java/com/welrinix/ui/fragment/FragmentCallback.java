/*
 * Empty interface; BaseFragment stores an anonymous instance of it.
 */
package com.welrinix.ui.fragment;

public interface FragmentCallback {


}
