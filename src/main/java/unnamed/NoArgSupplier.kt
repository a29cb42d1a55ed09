package unnamed

/** A call with no argument that gives a result (the form of Kotlin's () -> R). */
fun interface NoArgSupplier<R> {
    operator fun invoke(): R
}
