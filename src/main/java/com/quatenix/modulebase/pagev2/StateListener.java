/*
 * Callback interface that receives a ViewState through its one method.
 */
package com.quatenix.modulebase.pagev2;

import com.ixvatec.scaffold.stateview.ViewState;

public interface StateListener {
    void onStateChanged(ViewState viewState);
}
