// Stand-in for the Huawei AppGallery Connect config entry point (obfuscated name k4.a_2; library not served by the registry): c(context) gives the app's connect config, which here holds no entries.
package k4;

import android.content.Context;

import l4.d;

public final class a_2 {

    private a_2() {
    }

    /** The connect config of the app the context belongs to. */
    public static d c(Context context) {
        return new d();
    }
}
