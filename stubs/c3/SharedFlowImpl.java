package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

/**
 * Stand-in for a bundled coroutine library's shared flow, which SharedFlowSlot is allocated for:
 * replayIndex is the index a new collector starts at and minCollectorIndex the lowest index a
 * collector holds. Nothing here emits, so a collector waits and no emitter waits for a slot to be
 * freed.
 */
public final class SharedFlowImpl {
    public long replayIndex;
    public long minCollectorIndex;

    /**
     * Never resumes, so no value reaches a collector; the library's shared flow delivers replayed
     * and emitted values.
     */
    public static Object collect(SharedFlowImpl flow, FlowCollector collector,
            Continuation completion) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /** Called as the slot at index is freed; returns the emitters to resume. */
    public Continuation[] updateCollectorIndexLocked(long index) {
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
