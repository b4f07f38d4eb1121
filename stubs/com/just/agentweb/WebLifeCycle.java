// Stand-in for AgentWeb (com.just.agentweb:agentweb), which the registry does not serve:
// passes the page's host lifecycle on to the web view.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
