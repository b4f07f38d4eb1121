/*
 * Holds a request spec and a map so that a tab-loading call can run later through
 * Function0.invoke. The caseIndex set at construction picks the target: 0 calls
 * HomePageTabsCoroutine.runTabCallback, and every other value calls LocalPageLoader.passTabData.
 * Both targets receive the same two stored values.
 */
package com.quatenix.dormelix.ui.homepage3;

import java.util.LinkedHashMap;

import com.quatenix.dormelix.ui.local.LocalPageLoader;

import network.request.ApiRequestSpec;

import kotlin.jvm.functions.Function0;

public final class DeferredViewProvider implements Function0 {
    public final int caseIndex;
    public final ApiRequestSpec arg;
    public final LinkedHashMap map;

    public DeferredViewProvider(ApiRequestSpec arg, LinkedHashMap map, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        ApiRequestSpec apiRequestSpec = this.arg;
        LinkedHashMap linkedHashMap = this.map;
        switch (this.caseIndex) {
            case 0:
                return HomePageTabsCoroutine.runTabCallback(apiRequestSpec, linkedHashMap);
            default:
                return LocalPageLoader.passTabData(apiRequestSpec, linkedHashMap);
        }
    }
}
