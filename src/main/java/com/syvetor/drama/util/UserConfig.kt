/*
 * Keeps five string settings and a VIP flag in one lazily created instance. Each string property
 * loads its PrefsStore value on first read while the field is null and writes any non-null
 * assignment back, so assigning null clears only memory and the next read reloads the stored
 * value. The token checks and isVip compare stored strings with the current group from
 * UserGroupCodec.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import com.syvetor.vipgift.StringDecoder
import unnamed.PrefsStore
import unnamed.UserGroupCodec

/**
 * 用户配置单例类，负责管理用户的各种 token、VIP 状态等配置信息。
 * 通过 PrefsStore 持久化存储，并根据当前用户分组（UserGroupCodec）进行校验。
 */
class UserConfig private constructor() {

    private var vipCached: Boolean? = null
    private var vipDays: Int? = null

    /**
     * Persisted through PrefsStore's device-id entry.
     */
    var accessToken: String? = null
        get() {
            if (field == null) {
                field = PrefsStore.getDeviceId()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) PrefsStore.setDeviceId(value)
        }

    var refreshToken: String? = null
        get() {
            if (field == null) {
                field = PrefsStore.getChannel()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) PrefsStore.setChannel(value)
        }

    var vipInfo: String? = null
        get() {
            if (field == null) {
                field = PrefsStore.getVersion()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) PrefsStore.setVersion(value)
        }

    var userId: String? = null
        get() {
            if (field == null) {
                field = PrefsStore.getToken()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) PrefsStore.setToken(value)
        }

    var deviceToken: String? = null
        get() {
            if (field == null) {
                field = PrefsStore.getUserId()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) PrefsStore.setUserId(value)
        }

    fun hasAccessToken(): Boolean = isValidToken(accessToken)
    fun hasRefreshToken(): Boolean = isValidToken(refreshToken)
    /**
     * Inverted check: true when deviceToken is null, empty or has no part equal to the current
     * group.
     */
    fun isDeviceTokenInvalid(): Boolean = !isValidToken(deviceToken)
    fun hasVipInfo(): Boolean = isValidToken(vipInfo)

    /**
     * Once vipCached is set it is returned without rereading userId or the group; a null or empty
     * userId caches false.
     */
    fun isVip(): Boolean {
        if (vipCached != null) return vipCached as Boolean
        val uid = userId
        if (uid == null) {
            vipCached = false
            return vipCached as Boolean
        }
        if (uid.isEmpty()) {
            vipCached = false
            return vipCached as Boolean
        }
        val mine = UserGroupCodec.currentUserGroup().toString()
        // The first entry with at least two parts whose first part equals the current group sets
        // vipDays from its second part.
        uid.split(*arrayOf<String>()).forEach { entry ->
            val split = entry.split(*arrayOf<String>())
            if (split.size > 1 && mine == split[0]) {
                try {
                    // vipCached is set before toInt, so if the day count fails to parse, the loop
                    // moves on and the final false replaces it unless a later entry matches.
                    vipCached = true
                    vipDays = split[1].toInt()
                    return vipCached as Boolean
                } catch (e: Exception) {
                }
            }
        }
        vipCached = false
        return vipCached as Boolean
    }

    /**
     * Returns 30 until isVip has read a day count from a matching entry.
     */
    fun getVipDays(): Int = vipDays ?: 30

    fun isValidToken(token: String?): Boolean {
        if (null != token) {
            if (TextUtils.isEmpty(token)) return false
            val mine = UserGroupCodec.currentUserGroup().toString()
            try {
                // Trailing empty parts are dropped; an exception while splitting counts as
                // invalid.
                val list = token.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }
                for (i in list) {
                    if (mine == i) return true
                }
            } catch (e: Exception) {
            }
        }
        return false
    }

    companion object {
        /**
         * by lazy initializes synchronized by default, so the instance is created once on first
         * access.
         */
        private val instanceHolder: UserConfig by lazy { UserConfig() }
        val instance: UserConfig
            get() = instanceHolder
    }
}
