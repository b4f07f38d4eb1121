package com.quatenix.dormelix.Classes;

/**
 * Empty interface that declares no methods, so implementing it imposes no contract.
 */
public interface MainTabItem {
}
