/*
 * A WebChromeClient that overrides nothing, so every callback keeps the platform's default
 * behaviour.
 */
package com.torrozo.app.activity;

import android.webkit.WebChromeClient;

public final class EmptyWebChromeClient extends WebChromeClient {
}
