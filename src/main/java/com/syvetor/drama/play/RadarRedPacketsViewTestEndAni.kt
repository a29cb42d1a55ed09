/*
 * Adapts endAni to an (IntArray?) -> Unit callback and ignores the array.
 */
package com.syvetor.drama.play

internal class RadarRedPacketsViewTestEndAni(
    private val endAni: () -> Unit,
) : (IntArray?) -> Unit {
    override fun invoke(arRes: IntArray?) {
        endAni.invoke()
    }

}
