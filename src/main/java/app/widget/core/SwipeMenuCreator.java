/*
 * Fills the left and right swipe menus for an item view type.
 */
package app.widget.core;

import com.yanzhenjie.recyclerview.SwipeMenu;

public interface SwipeMenuCreator {

    void createMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
