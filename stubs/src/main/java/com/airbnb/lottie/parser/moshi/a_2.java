// Stand-in for Lottie's JSON writer escape table (library member not public): e[c] is the JSON
// escape of character c below 128, or null when c is written unchanged (RFC 8259).
package com.airbnb.lottie.parser.moshi;

public final class a_2 {
    public static final String[] e = new String[128];

    static {
        for (int c = 0; c < 32; c++) {
            e[c] = String.format("\\u%04x", c);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }

    private a_2() {
    }
}
