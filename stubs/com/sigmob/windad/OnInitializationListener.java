// Stand-in for the Sigmob ad SDK (com.sigmob.windad), served only by its vendor and built on native code and ad servers: what initialising reports.
package com.sigmob.windad;

public interface OnInitializationListener {
    void onInitializationSuccess();

    void onInitializationFail(String error);
}
