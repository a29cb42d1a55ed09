/*
 * Holds two strings, each produced once by StringDecoder.decode from byte arrays.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder

object StringKeys3 {
    val keyA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val keyB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
