/*
 * Receives the mode (1 or 2) that applyNightMode sends to each registered page.
 */
package app.theme;

public interface StatefulPage {
  void toggleNightMode(int mode);
}
