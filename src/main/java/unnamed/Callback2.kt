package unnamed

/** One-argument callback; the same thing as a Kotlin `(P) -> R`. */
fun interface Callback2<P, R> : (P) -> R {
    override fun invoke(p: P): R
}
