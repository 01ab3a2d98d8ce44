/*
 * Response converter with public filePath and url fields and a download subdirectory constant.
 */
package download;

import java.io.File;

import okhttp3.Response;

public final class FileDownloader implements ResponseConverter
{
    public String filePath;
    public String url;

    /**
     * Built with File.separator, e.g. "/download/" where the separator is "/".
     */
    public static final String DOWNLOAD_DIR = File.separator + "download" + File.separator;

    // Always fails with a NullPointerException
    @Override
    public final Object parse(Response response) {
        throw null;
    }
}
