// Stand-in for XPopup's R (library not served by the registry): the resources the library's list
// adapter (com.lxj.xpopup.impl.ListPopupAdapter) names. tv_text is the app's own id; the others are defined in
// src/main/res/values/xpopup.xml and pinned in public.xml.
package com.lxj.xpopup;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int tv_text = com.torrozo.app.R.id.tv_text;
        public static int iv_image = 0x7f0a002c;
        public static int _ll_temp = 0x7f0a002d;
        public static int check_view = 0x7f0a0038;
    }

    public static final class color {
        private color() {
        }

        public static int _xpopup_white_color = 0x7f06002d;
        public static int _xpopup_dark_color = 0x7f06002e;
        public static int _xpopup_title_color = 0x7f06002f;
    }
}
