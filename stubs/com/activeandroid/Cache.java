// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid), which the registry does not serve: the app never
// initializes ActiveAndroid itself; its queries here run on LitePal's database, so the context is LitePal's.
package com.activeandroid;

import android.content.Context;

import org.litepal.LitePal;

public final class Cache {
    private Cache() {
    }

    public static Context getContext() {
        return LitePal.getContext();
    }
}
