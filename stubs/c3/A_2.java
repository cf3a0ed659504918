package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for a bundled coroutine library's state flow, which slot B_2 is allocated for. Nothing
 * here sets a value, so a collector waits.
 */
public final class A_2 implements h {
    @Override
    public Object c(FlowCollector collector, Continuation completion) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
