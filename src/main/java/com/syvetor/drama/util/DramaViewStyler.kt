/*
 * Turns recommended-drama records into DramaProgress items and styles the rank badge and type tag
 * of a list row. toDataItem copies id, cover, title and description into a DramaInfo or a
 * KsDrama.Detail, chosen by sourceType, and fills heatNum; toDataList applies it to each record in
 * input order. applyRankStyle and applyTypeTag pick a style from a rank index or a tag text and
 * hand the view styling to MainThreadPoster instead of changing the views directly.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDrama
import com.syvetor.basis.utils.AppContext
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.vipgift.StringDecoder
import unnamed.DramaInfo
import unnamed.MainThreadPoster

/**
 * 视图样式工具类。
 * 负责将推荐短剧信息转换为 UI 层使用的数据对象，
 * 以及设置排名徽章和类型标签的可见性与样式。
 */
object DramaViewStyler {

    /**
     * 将推荐短剧列表转换为 DramaProgress 数据对象列表。
     */
    fun toDataList(sourceType: Int, list: List<DramaUserInfo.DramaConfigInfo.RecommendDrama>): List<DramaProgress> {
        val result = arrayListOf<DramaProgress>()
        list.forEach {
            result.add(toDataItem(sourceType, it))
        }
        return result
    }

    /**
     * sourceType 为 1 时构建 DP 短剧，否则构建 KS 短剧。
     */
    fun toDataItem(sourceType: Int, dto: DramaUserInfo.DramaConfigInfo.RecommendDrama): DramaProgress {
        val progressInfo = DramaProgress()
        // Only sourceType 1 builds a DramaInfo and marks the item as source 1; every other value,
        // such as 0 or 2, builds a KsDrama and marks source 2.
        if (sourceType == 1) {
            val dpDp = DramaInfo()
            try {
                // A null id is replaced by the decoded fallback string before toLong; if toLong
                // throws NumberFormatException, the exception is dropped and id keeps DramaInfo's
                // default.
                dpDp.id = (dto.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }
            dpDp.coverImage = dto.coverUrl
            dpDp.title = dto.dramaName
            dpDp.desc = dto.recommendation
            progressInfo.dramaSourceType = 1
            progressInfo.dpDrama = dpDp
            // A heatNum of 0 counts as missing and is replaced by normalizeHash of the title's
            // hash, so the same title yields the same heat on every call, while a value such as
            // 5200 is kept as is; Kotlin's hashCode on a null title gives 0, as the KS branch's ?:
            // 0 does.
            progressInfo.heatNum =
                if (dto.heatNum != 0L) dto.heatNum else DramaProgress.normalizeHash(dpDp.title.hashCode())
        } else {
            val ksDpBean = KsDrama.Detail()
            try {
                // Same id handling as the DramaInfo branch: a failed parse leaves the Detail's
                // default id.
                ksDpBean.id = (dto.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }
            ksDpBean.coverImage = dto.coverUrl
            ksDpBean.title = dto.dramaName
            ksDpBean.desc = dto.recommendation
            // DramaProgress holds the outer KsDrama, so the filled Detail has to be attached to
            // it.
            val dpKs = KsDrama()
            dpKs.detail = ksDpBean
            progressInfo.dramaSourceType = 2
            progressInfo.ksDrama = dpKs
            progressInfo.heatNum = if (dto.heatNum != 0L) dto.heatNum else {
                DramaProgress.normalizeHash(ksDpBean.title?.hashCode() ?: 0)
            }
        }
        return progressInfo
    }

    /**
     * 根据排名设置排名徽章样式
     * @param vRankView 徽章视图
     * @param index 实际排名索引
     */
    fun applyRankStyle(
        vRankView: View,
        index: Int
    ) {
        // index is zero-based: 0, 1 and 2 get the first, second and third badge backgrounds, while
        // index 3 (the fourth item) or a negative index hides the badge.
        when (index) {
            0 -> MainThreadPoster.post { applyRank1(vRankView) }
            1 -> MainThreadPoster.post { applyRank2(vRankView) }
            2 -> MainThreadPoster.post { applyRank3(vRankView) }
            else -> MainThreadPoster.post { hideRank(vRankView) }
        }
    }

    /**
     * VISIBLE is set again because hideRank may earlier have made the same view GONE.
     */
    private fun applyRank1(vRankView: View) {
        vRankView.setVisibility(View.VISIBLE)
        vRankView.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_no1_bg)
    }

    private fun applyRank2(vRankView: View) {
        vRankView.setVisibility(View.VISIBLE)
        vRankView.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_no2_bg)
    }

    private fun applyRank3(vRankView: View) {
        vRankView.setVisibility(View.VISIBLE)
        vRankView.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_no3_bg)
    }

    private fun hideRank(vRankView: View) {
        vRankView.setVisibility(View.GONE)
    }

    /**
     * 根据类型设置标签样式
     * @param vTag 标签视图
     * @param dramaType 短剧类型，为 0 时显示标签，否则隐藏
     * @param tagText 标签文字
     */
    fun applyTypeTag(
        vTag: TextView,
        dramaType: Int,
        tagText: String
    ) {
        // Only dramaType 0 shows the tag; any other value, such as 1, hides it.
        if (dramaType == 0){
            // The text is set on the calling thread right away, while background, color and
            // visibility follow in the posted block.
            vTag.setText(tagText)
            // Tag text is compared for equality with the decoded strings from top to bottom; the
            // first match picks style 1 to 4, and a text matching none gets the default style.
            when (tagText) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        applyTagStyle1(vTag)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        applyTagStyle2(vTag)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        applyTagStyle3(vTag)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    MainThreadPoster.post {
                        applyTagStyle4(vTag)
                    }
                }
                else -> {
                    MainThreadPoster.post {
                        applyTagDefault(vTag)
                    }
                }
            }
        }else{
            // The hidden tag keeps its previous text, since setText runs only when dramaType is 0.
            MainThreadPoster.post {
                hideTag(vTag)
            }
        }

    }

    /**
     * Each style helper pairs a tag background with a text color from Color.parseColor, which
     * throws IllegalArgumentException on a string it cannot parse, and shows the view last.
     */
    private fun applyTagStyle1(vTag: TextView) {
        vTag.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_type_tip_bg_1)
        vTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        vTag.visibility = View.VISIBLE
    }

    private fun applyTagStyle2(vTag: TextView) {
        vTag.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_type_tip_bg_2)
        vTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        vTag.visibility = View.VISIBLE
    }

    private fun applyTagStyle3(vTag: TextView) {
        vTag.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_type_tip_bg_3)
        vTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        vTag.visibility = View.VISIBLE
    }

    private fun applyTagStyle4(vTag: TextView) {
        vTag.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_type_tip_bg_4)
        vTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        vTag.visibility = View.VISIBLE
    }

    private fun applyTagDefault(vTag: TextView) {
        vTag.background = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.drama_type_tip_bg_default)
        vTag.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        vTag.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the tag takes no layout space.
     */
    private fun hideTag(vTag: TextView) {
        vTag.visibility = View.GONE
    }
}
