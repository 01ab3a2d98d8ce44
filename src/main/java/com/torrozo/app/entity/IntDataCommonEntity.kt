/*
 * Response entity carrying a single integer payload, which is 0 until set.
 */
package com.torrozo.app.entity

class IntDataCommonEntity : DefaultEntity() {
    var data: Int = 0
}
