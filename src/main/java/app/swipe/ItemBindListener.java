package app.swipe;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * Receives a tap on a swipe-menu item together with the adapter position of its row (CoreHelper
 * forwards these with the header rows subtracted).
 */
public interface ItemBindListener {
    void onItemBind(SwipeMenuBridge itemHolder, int position);
}
