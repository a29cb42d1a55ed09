package unnamed;

import kotlin.jvm.functions.Function1;

/** One-argument callback; it is a Kotlin function type too, so lambdas and function values pass both ways. */
public interface Callback2<P, R> extends Function1<P, R> {
    @Override
    R invoke(P p);
}
