// Stand-in for the Huawei AppGallery Connect services config (obfuscated name l4.d; library not served by the registry): there is no agconnect-services.json here, so a(key) finds no value.
package l4;

public class d {

    /** The value stored under the given path, such as "client/app_id"; null when there is none. */
    public String a(String key) {
        return null;
    }
}
