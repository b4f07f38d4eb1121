/*
 * Implemented by activities that HandlerBackFragment registers with and unregisters from.
 */
package com.welrinix.ui.fragment;

public interface HandlerBackInterface {
    public void registerFragment(HandlerBackFragment fragment);
    public void unregisterFragment(HandlerBackFragment fragment);
}
