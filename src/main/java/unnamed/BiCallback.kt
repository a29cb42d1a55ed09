package unnamed

/** A call with two arguments that gives a result; it is a Kotlin (P1, P2) -> R as well. */
fun interface BiCallback<P1, P2, R> : (P1, P2) -> R {
    override operator fun invoke(p1: P1, p2: P2): R
}
