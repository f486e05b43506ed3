/*
 * A view type that adds nothing to WebViewHost; ItemHolder presents it.
 */
package app.widget.core;

public interface ItemTag  extends WebViewHost {
}
