/*
 * Adds two List helpers: a case-insensitive contains that returns false for null, and randomTake.
 */
@file:JvmName("ExtensionKt")

package com.torrozo.app.utils

// 重新编写Kotlin List<String>的contains 函数，忽略大小写
fun List<String>.containsIgnoreCase(text: String?): Boolean {
    if (text == null) {
        return false
    }
    return this.any { text.equals(it, ignoreCase = true) }
}

fun <T> List<T>.randomTake(count:Int) : List<T> {
    // When count is at least the size, the same list comes back unshuffled. For example, count 5
    // on 3 items returns all 3 in their original order.
    if (count >= this.size) return this
    return this.shuffled().take(count)
}
