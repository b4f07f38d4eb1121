/*
 * A process-wide singleton that keeps a list of SkinableListener callbacks. addListener registers
 * a listener only when no equal one is already in the list. In either case it calls the listener
 * at once with AccountStorage's current count, so the listener starts from the current state.
 */
package com.quatenix.common.util;

import com.quatenix.common.AccountStorage;

import java.util.ArrayList;
import java.util.Iterator;

public class Skinable {
	ArrayList<SkinableListener> listeners;
	private static Skinable instance = null;

	public static synchronized Skinable getInstance() {
		if (instance == null)
			instance = new Skinable();
		return instance;
	}

	protected Skinable() {
		this.listeners = new ArrayList<SkinableListener>();
	}

	public synchronized void addListener(SkinableListener listener) {

		boolean isNew = true;
		for (SkinableListener li : listeners) {
			if (li.equals(listener)) {
				isNew = false;
				break;
			}
		}
		if (isNew) {
			listeners.add(listener);
		}
		listener.onChangeSkin(AccountStorage.getInstance().count);
	}

	public void removeListener(SkinableListener listener) {
		DLog.log(Skinable.class.getName(), "移除listener-->" + listener);
		listeners.remove(listener);

	}

	public interface SkinableListener {

		public void onChangeSkin(int paramInt);
	}
}
