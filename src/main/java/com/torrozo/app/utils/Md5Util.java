/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes the 16 digest bytes as 32 hex characters.
 */
package com.torrozo.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 digest of a string (used to name cached files after their URL).
 */
public final class Md5Util {

    private Md5Util() {
    }

    public static String getMD5(String text) {
        if (text == null) {
            // A null text hashes the same as the empty string.
            text = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking gives 0 to 255 and %02x pads, so byte 0x0A writes "0a" and each byte
                // gives exactly two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
