/*
 * Splits a list into consecutive subList views of at most chunkSize items.
 */
package com.syvetor.drama.util

import kotlin.math.min

/**
 * 列表分块工具类，负责将原始列表按照指定大小拆分成若干子列表。
 */
class ListChunker {
    companion object {
        /**
         * 将列表按照指定大小拆分成若干子列表。
         * 
         * @param list 原始列表
         * @param chunkSize 每个子列表的最大元素数量
         * @return 分块后的列表集合
         */
        fun <T> chunked(list: List<T>, chunkSize: Int): List<List<T>> {
            val totalSize = list.size
            // Ceiling division: 10 items with chunkSize 3 give (10+2)/3 = 4 chunks, the last
            // holding one; an empty list gives none.
            val chunkCount = (totalSize + chunkSize - 1) / chunkSize
            return (0 until chunkCount).mapTo(ArrayList<List<T>>(chunkCount)) { index ->
                val startIndex = index * chunkSize
                val endIndex = min((index + 1) * chunkSize, totalSize)
                list.subList(startIndex, endIndex)
            }
        }
    }
}
