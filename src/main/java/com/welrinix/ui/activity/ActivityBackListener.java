/*
 * Declares one boolean callback, onActivityBack, for an activity back event.
 */
package com.welrinix.ui.activity;

public interface ActivityBackListener {

	public boolean onActivityBack();

}
