// Stand-in for XPopup's OnConfirmListener (library not served by the registry): the confirm button of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
