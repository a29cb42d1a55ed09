package unnamed

/** A call with one argument that gives a result (the form of Kotlin's (P) -> R). */
fun interface Callback2<P, R> {
    operator fun invoke(p: P): R
}
