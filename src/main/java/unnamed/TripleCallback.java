package unnamed;

import kotlin.jvm.functions.Function3;

/** Three-argument callback; it is a Kotlin function type too. */
public interface TripleCallback<A, B, C, R> extends Function3<A, B, C, R> {
    @Override
    R invoke(A a, B b, C c);
}
