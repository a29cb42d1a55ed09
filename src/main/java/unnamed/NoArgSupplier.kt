package unnamed

/** A call with no argument that gives a result (the form of Kotlin's () -> R, and assignable to it). */
fun interface NoArgSupplier<R> : () -> R {
    override operator fun invoke(): R
}
