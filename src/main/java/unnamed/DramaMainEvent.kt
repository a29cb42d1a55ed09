package unnamed

/** Show or hide the main tab mask (colour, animation time, page address it belongs to). */
class DramaMainEvent(val show: Boolean, val maskColor: String?, val duration: Long, val url: String?)
