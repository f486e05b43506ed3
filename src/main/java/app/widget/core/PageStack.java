/*
 * Holds a stack of pages and reports whether any page is left.
 */
package app.widget.core;

import java.util.Stack;

public class PageStack {
    public Stack<com.alipay.sdk.widget.e> pages = new Stack<>();

    /**
     * @return 页面栈是否为空
     */
    public boolean isEmpty() {
        return this.pages.isEmpty();
    }
}
