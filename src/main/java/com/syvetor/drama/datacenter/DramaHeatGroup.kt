package com.syvetor.drama.datacenter

/** A home heat group: its name and its dramas. */
class DramaHeatGroup(
    @JvmField var typeName: String? = null,
    @JvmField var dramas: List<DramaProgress> = emptyList()
) {
    var name: String?
        get() = typeName
        set(value) {
            typeName = value
        }

    var progressList: List<DramaProgress>
        get() = dramas
        set(value) {
            dramas = value
        }
}
