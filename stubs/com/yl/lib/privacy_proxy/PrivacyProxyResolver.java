// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: normally a build-time transform plus
// a small runtime that logs privacy-sensitive calls; here the proxy hands the query on to the ContentResolver.
package com.yl.lib.privacy_proxy;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class PrivacyProxyResolver {

    public static class Proxy {

        public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder) {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }
}
