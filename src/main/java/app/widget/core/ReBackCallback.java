/*
 * A two-way answer: onQuit when the user leaves, onContinuePay when they stay to pay.
 */
package app.widget.core;

/**
 * Answer of the pay-back dialog: the user leaves, or stays and goes on paying.
 */
public interface ReBackCallback {
    void onQuit();

    void onContinuePay();
}
