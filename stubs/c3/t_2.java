package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

/**
 * Stand-in for a bundled coroutine library's shared flow, which slot v_2 is allocated for: h is
 * the index a new collector starts at and i the lowest index a collector holds. Nothing here
 * emits, so a collector waits and no emitter waits for a slot to be freed.
 */
public final class t_2 {
    public long h;
    public long i;

    public static Object h(t_2 flow, FlowCollector collector, Continuation completion) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /** Called as the slot at index is freed; returns the emitters to resume. */
    public Continuation[] s(long index) {
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
