/*
 * Plain data holder for one payment's order, product, description, currency and amount, all kept
 * as strings.
 */
package app.widget.core;

public class PayInfo {
    public String orderId;
    public String productId;
    public String description;
    public String currency;
    public String amount;
}
