package unnamed;

import kotlin.jvm.functions.Function2;

/** Two-argument callback; it is a Kotlin function type too. */
public interface BiCallback<A, B, R> extends Function2<A, B, R> {
    @Override
    R invoke(A a, B b);
}
