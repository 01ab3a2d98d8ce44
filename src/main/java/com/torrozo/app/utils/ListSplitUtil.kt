/*
 * Cuts a list into consecutive, ordered batches of at most groupSize elements, each a subList view
 * of the input.
 */
package com.torrozo.app.utils

class ListSplitUtil {
    companion object {
        /**
         * 分割列表为指定批次大小
         */
        fun <T> splitList(messagesList: List<T>?, groupSize: Int): List<List<T>>? {
            if (messagesList == null) return null
            val size = messagesList.size
            // Ceiling division. With 10 items and groupSize 3 this gives 4 batches of sizes 3, 3,
            // 3, 1. An empty list gives an empty result, and groupSize must be positive.
            val batchCount = (size + groupSize - 1) / groupSize
            val batches = ArrayList<List<T>>(batchCount)
            var i = 0
            while (i < batchCount) {
                val start = i * groupSize
                i++
                val end = i * groupSize
                val batch = messagesList.subList(
                    start,
                    if (end >= size) size else end
                )
                batches.add(batch)
            }
            return batches
        }
    }
}
