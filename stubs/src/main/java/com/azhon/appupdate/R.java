// Stand-in for the app-update library's R (library not served by the registry): the resources the app reads from it; the values are pinned in res/values/public.xml.
package com.azhon.appupdate;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static int app_update_background_downloading = 2131953568;

        public static int app_update_click_hint = 2131953569;

        public static int app_update_continue_downloading = 2131953570;
    }
}
