package unnamed;

import kotlin.jvm.functions.Function0;

/** No-argument supplier; it is a Kotlin function type too. */
public interface NoArgSupplier<R> extends Function0<R> {
    @Override
    R invoke();
}
