/*
 * Holds one process-wide MMKV store opened in multi-process mode.
 */
package app.common.ui;

import com.tencent.mmkv.MMKV;

public abstract class AppCache {

    public static final MMKV mmkv = MMKV.mmkvWithID("DefaultMMKV", MMKV.MULTI_PROCESS_MODE);

}
