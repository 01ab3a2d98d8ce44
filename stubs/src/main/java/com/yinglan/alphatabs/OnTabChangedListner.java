// Stand-in for AlphaTabsIndicator's tab listener (com.yinglan.alphatabs; library not served by the registry): told the index of the tab the user picked.
package com.yinglan.alphatabs;

public interface OnTabChangedListner {

    void onTabSelected(int tabNum);
}
