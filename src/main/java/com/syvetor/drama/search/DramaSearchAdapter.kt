/*
 * Shows DramaProgress search results as rows with a cover, a title, a description and an
 * episode-count line, and opens the play screen when a row is tapped. The adapter keeps its own
 * list, which setNewData replaces and clearData empties. It also keeps a list of live holders so
 * that onScrollStop and onResume can be passed on to them. Holders read mSearchKey,
 * needSpannableString and adapterModuleName when they bind, so set these before binding; rows
 * already on screen keep their old values until they are bound again.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {
    companion object

    /**
     * The adapter owns this list, and setNewData copies the caller's items into it, so later
     * changes to the caller's list do not show here.
     */
    private val mList = mutableListOf<DramaProgress>()
    var mSearchKey = ""
    var needSpannableString = false
    var adapterModuleName = ""
    var recyclerView: RecyclerView? = null

    /**
     * Holders that receive onScrollStop and onResume. A holder is added when created, moved to the
     * end when bound, and dropped when recycled.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Always does a full refresh, even when the old and new lists are both empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(newList: List<DramaProgress>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    /**
     * Notifies only when there was something to remove, unlike setNewData.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    var recyclerViewOnScrollStateChangedLastState = -1

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }

        override fun onBind(data: DramaProgress, position: Int) {
            super.onBind(data, position)
            moduleName = adapterModuleName
            // The order is 1-based: position 0 gives 1, and the same value goes to the tap event
            // and to the play launch.
            moduleOrder = position + 1
            ImageLoader.display(itemView.context, coverRiv, data.dpDrama.coverImage)
            val title = data.dpDrama.title
            if (!needSpannableString) {
                titleTv.text = title
            } else {
                // highlight the first occurrence of the search key in the title
                val index = title.indexOf(mSearchKey)
                // If the key is not found, the plain title is shown with no highlight.
                if (index == -1) {
                    titleTv.text = title
                } else {
                    val spannableString = SpannableString(title)
                    // The span runs from index to index plus the key length. For example, title
                    // "Night Rain" with key "Rain" gives index 6 and a span from 6 to 10. With
                    // EXCLUSIVE_INCLUSIVE, text added at the span's end would take the colour too.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                        index,
                        index + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                }
            }
            descTv.text = data.dpDrama.desc

            // Status 0 picks one suffix. Any other status picks a different suffix with the total
            // appended.
            val totalNo = if (data.dpDrama.status == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.dpDrama.total + ""
            }
            // Joins the total, a separator and the suffix, so for a nonzero status the total
            // appears twice.
            totalNoTv.text = "${data.dpDrama.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$totalNo"

            // The listener captures data and position at bind time, and each rebind replaces it.
            itemView.setOnClickListener {
                TipReporter.trackAltEvent(
                    data,
                    adapterModuleName,
                    position + 1
                )
                it?.let { view ->
                    DramaPlayActivity.launchDramaPlay(
                        data.dpDrama.id.toString(),
                        adapterModuleName, position + 1, searchKeywords = mSearchKey, context = view.context)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolder(view)
        pageItemViewHolder.add(holder)
        // The holder gets the recyclerView value at creation, so setting recyclerView later does
        // not reach holders that already exist.
        holder.recyclerView = recyclerView
        return holder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        holder.onBind(mList[position], position)
        // Removing first and then adding keeps a single entry per holder and moves it to the end.
        pageItemViewHolder.remove(holder)
        pageItemViewHolder.add(holder)
    }
}
