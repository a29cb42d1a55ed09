package com.syvetor.drama.home

/** A home tab page: where its drama list starts, and its loading state. */
interface HomeView {
    fun getDramaDataTop(): Int

    fun showLoading()

    fun hideLoading()
}
