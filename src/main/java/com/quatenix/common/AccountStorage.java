/*
 * Lazily creates one shared AccountStorage holding a public counter and an enabled flag.
 */
package com.quatenix.common;

public class AccountStorage {
	private static AccountStorage instance = null;

	public int count;

	public boolean enabled = true;
	public static AccountStorage getInstance() {
		if (instance == null) {
			instance = new AccountStorage();
		}
		return instance;
	}
}
