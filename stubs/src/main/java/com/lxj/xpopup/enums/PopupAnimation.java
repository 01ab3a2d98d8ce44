// Stand-in for XPopup's PopupAnimation (library not served by the registry): the one animation kind the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
