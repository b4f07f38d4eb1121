// Stand-in for the Sigmob ad SDK (com.sigmob.windad), served only by its vendor and built on native code and ad servers: what starting reports.
package com.sigmob.windad;

public interface OnStartListener {
    void onStartSuccess();

    void onStartFail(String error);
}
