/*
 * Lets a request fill a JSON parameter object and supply its RequestData.
 */
package network.request;

import com.google.gson.JsonObject;
import com.quatenix.modulebase.network.RequestData;

public interface ApiRequestSpec {

    void applyParams(JsonObject params);

    RequestData getRequest();
}
