/*
 * Empty annotation with source retention, so runtime reflection never sees it.
 */
package com.torrozo.app.onelogin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Holder$OneLoginStyle {
}
