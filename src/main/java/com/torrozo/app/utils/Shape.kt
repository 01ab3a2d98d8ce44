/*
 * Four shape kinds: rectangle, oval, line and ring.
 */
package com.torrozo.app.utils

enum class Shape {
    RECTANGLE, OVAL, LINE, RING
}
