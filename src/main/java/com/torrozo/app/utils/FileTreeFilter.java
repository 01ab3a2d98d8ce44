/*
 * Directory-listing filter that accepts a file exactly when FileTree.isLogFile returns true for
 * it.
 */
package com.torrozo.app.utils;

import java.io.File;
import java.io.FileFilter;

public final class FileTreeFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        return FileTree.isLogFile(pathname);
    }
}
