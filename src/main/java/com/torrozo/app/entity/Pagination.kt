/*
 * Paging position from a list response: the current page, the page size and the total record
 * count.
 */
package com.torrozo.app.entity

data class Pagination(
    val current: Int, val size: Int, val totalRecords: Int
)
