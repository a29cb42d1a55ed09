/*
 * Keeps one lazily created registry of four ResourceLoaders that share a dispatcher, so every
 * listener hears about every loader that finishes loading. refreshAll starts a load on each
 * loader. getValidCaches asks AdComponent about each loader's key and merges the answers into one
 * sorted set.
 */
package com.syvetor.drama.cache

import com.syvetor.basis.componentprovider.ad.AdComponent
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.vipgift.StringDecoder

class CacheRegistry private constructor() {
    private val caches: MutableList<ResourceLoader> = mutableListOf()
    private val listeners = mutableListOf<(ResourceLoader) -> Unit>()

    init {
        // 将加载器就绪事件转发给所有监听者
        val dispatcher: (ResourceLoader) -> Unit = {
            listeners.forEach { listener ->
                listener(it)
            }
        }
        // The dispatcher reads the listener list when a load completes, so listeners added after
        // construction still get later ready events.
        caches.add(
            ResourceLoader(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dispatcher)
        )
        caches.add(
            ResourceLoader(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dispatcher)
        )
        caches.add(
            ResourceLoader(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dispatcher)
        )
        caches.add(
            ResourceLoader(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dispatcher)
        )
    }

    /**
     * 刷新全部缓存
     */
    fun refreshAll() {
        caches.forEach { cache ->
            cache.load()
        }
    }

    /**
     * 获取可用的缓存列表
     */
    fun getValidCaches(): Set<ValidCache> {
        // Uses ValidCache's natural ordering, so entries that compare equal across different keys
        // are kept only once.
        val result = sortedSetOf<ValidCache>()
        caches.forEach {
            val result2 =
                AdComponent.getInstance().getValidCaches(it.key, 6)
            if (!result2.isEmpty()) {
                result.addAll(result2);
            }
        }
        return result
    }

    fun addListener(listener: (ResourceLoader) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (ResourceLoader) -> Unit) {
        // Removal matches by equality, so pass the same function instance that was given to
        // addListener.
        listeners.remove(listener)
    }

    companion object {
        private val instance = lazy { CacheRegistry() }
        val registry
            get() = instance.value
    }
}
