/*
 * Declares a one-method callback that takes no arguments and returns nothing.
 */
package app.messaging;

public interface ActionListener {
    void onDone();
}
