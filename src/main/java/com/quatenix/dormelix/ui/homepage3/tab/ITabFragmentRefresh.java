package com.quatenix.dormelix.ui.homepage3.tab;

import com.google.gson.JsonObject;
import com.quatenix.modulebase.network.RequestModel;

/**
 * A home tab page that refreshes together with the home cards: it supplies its own request (or
 * null for none) and receives that request's data object when the refresh completes.
 */
public interface ITabFragmentRefresh {
    RequestModel getRefreshRequestModel();

    void onRefreshComplete(JsonObject response);
}
