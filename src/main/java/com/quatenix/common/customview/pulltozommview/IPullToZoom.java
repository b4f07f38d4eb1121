package com.quatenix.common.customview.pulltozommview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Contract for pull-to-zoom views, where T is the scrolling root view.
 */
public interface IPullToZoom<T extends View> {
	/**
	 * Retrieve the root view.
	 * 
	 * @return An instance of the root view
	 */
	public T getPullRootView();

	/**
	 * Get the header view
	 * 
	 * @return The view that used as header view
	 */
	public View getHeaderView();

	/**
	 * Get the zoom view
	 *
	 * @return The view that used as zoom view
	 */
	public View getZoomView();

	/**
	 * Check if the parallax enabled
	 */
	public boolean isParallax();

	/**
	 * Check if the pull zoom enabled
	 */
	public boolean isPullToZoomEnabled();

	/**
	 * Check the is on zooming
	 */
	public boolean isZooming();

	/**
	 * Check if the header is hide.
	 */
	public boolean isHideHeader();

	/**
	 * 
	 * Handle custom attr from xml file.
	 */
	public void handleStyledAttributes(TypedArray arr);
}
