@file:JvmName("DimenExt")

package com.syvetor.drama.util

/** `R.dimen.x.dimen`: the dimension resource in pixels. */
val Int.dimen: Int
    get() = DimenUtils.getDimensionPixelSize(this)
