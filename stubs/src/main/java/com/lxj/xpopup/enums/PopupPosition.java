// Stand-in for XPopup's PopupPosition (library not served by the registry): where an attached popup opens relative to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
