package com.torrozo.app.entity

/**
 * Date and time patterns the app formats and parses with: "Strike" joins with "-", "Point" with
 * ".", "Colon" is a clock time.
 */
enum class DateFormatEnum(val value: String) {
    StrikeDate("yyyy-MM-dd"),
    StrikeDateYMD("yyyy-MM-dd"),
    StrikeDateMD("MM-dd"),
    StrikeDatePoint("yyyy.MM.dd"),
    StrikeDateTime2("yyyy-MM-dd HH:mm:ss"),
    Strike3DateTime("yyyy-MM-dd HH:mm"),
    Strike4DateTime("yyyy-MM-dd HH:mm"),
    ColonTimeNoSEC("HH:mm")
}
