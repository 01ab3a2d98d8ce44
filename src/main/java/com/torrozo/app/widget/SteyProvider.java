/*
 * Empty FileProvider subclass; all of its behaviour comes from FileProvider.
 */
package com.torrozo.app.widget;

import androidx.core.content.FileProvider;

public class SteyProvider extends FileProvider {
    public SteyProvider() {
    }
}
