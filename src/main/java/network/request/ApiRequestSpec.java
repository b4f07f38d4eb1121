package network.request;

import com.google.gson.m_2;
import com.quatenix.modulebase.network.RequestData;

/**
 * The shape of one request: the parameters to add and the request data.
 */
public interface ApiRequestSpec {

    void applyParams(m_2 params);

    RequestData getRequest();
}
