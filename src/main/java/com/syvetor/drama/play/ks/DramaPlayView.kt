package com.syvetor.drama.play.ks

/** Marks the Kuaishou player fragment as a player view. */
interface DramaPlayView
