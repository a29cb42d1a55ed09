package unnamed

/** A call with one argument that gives a result (the form of Kotlin's (P) -> R, and assignable to it). */
fun interface Callback2<P, R> : (P) -> R {
    override operator fun invoke(p: P): R
}
