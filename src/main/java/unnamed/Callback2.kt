package unnamed

/** A call with one argument that gives a result; it is a Kotlin (P) -> R as well. */
fun interface Callback2<P, R> : (P) -> R {
    override operator fun invoke(p: P): R
}
