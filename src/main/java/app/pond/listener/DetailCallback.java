/*
 * Marker interface with no methods in the pond listener package.
 */
package app.pond.listener;

public interface DetailCallback {
}
