/*
 * Fastjson maps each property to the JSON key of the same name; when a key is absent, total and
 * lastViewNo stay 0 and the other fields stay null.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.annotation.JSONField

/** One watched drama as the web page's `dramaHistory` receives it. */
class DramaHistoryItem {
    @JSONField(name = "id")
    var id: String? = null
    @JSONField(name = "title")
    var title: String? = null
    @JSONField(name = "coverImage")
    var coverImage: String? = null
    @JSONField(name = "total")
    var total: Int = 0
    @JSONField(name = "lastViewNo")
    var lastViewNo: Int = 0
    @JSONField(name = "lastViewTime")
    var lastViewTime: String? = null
}
