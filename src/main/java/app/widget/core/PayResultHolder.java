/*
 * Holds a single mutable field, which stays null until the waiting code fills it.
 */
package app.widget.core;

/** Carries the Alipay result a PayResultWaiter was waiting for. */
public class PayResultHolder {
    public String shortInfo;
}
