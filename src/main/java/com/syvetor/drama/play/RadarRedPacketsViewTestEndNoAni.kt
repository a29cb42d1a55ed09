/*
 * Adapts endNoAni to an (IntArray?) -> Unit callback and ignores the array.
 */
package com.syvetor.drama.play

internal class RadarRedPacketsViewTestEndNoAni(
    private val endNoAni: () -> Unit,
) : (IntArray?) -> Unit {
    override fun invoke(arRes: IntArray?) {
        endNoAni.invoke()
    }
}
