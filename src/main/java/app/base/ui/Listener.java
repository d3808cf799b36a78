/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package app.base.ui;

public interface Listener {
  void onEvent();
}
