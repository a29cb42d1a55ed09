package unnamed

/** A counter per day and in all: a = count of the day of c, b = count in all, c = time of the last count. */
class DailyCounter {
    var a: Int = 0
    var b: Int = 0
    var c: Long = 0L
}
