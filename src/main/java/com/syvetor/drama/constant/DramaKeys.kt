/*
 * Holds three decoded key strings; @JvmField makes each a plain static field that Java reads
 * without a getter.
 */
package com.syvetor.drama.constant

import com.syvetor.vipgift.StringDecoder

object DramaKeys {
    @JvmField
    val dramaIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val dramaTitleKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val dramaTypeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
