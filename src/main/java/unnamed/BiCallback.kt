package unnamed

/** Two-argument callback; the same thing as a Kotlin `(A, B) -> R`. */
fun interface BiCallback<A, B, R> : (A, B) -> R {
    override fun invoke(a: A, b: B): R
}
