package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for a bundled coroutine library's state flow, which StateFlowSlot is allocated for.
 * Nothing here sets a value, so a collector waits.
 */
public final class StateFlowImpl implements Flow {
    /**
     * Unlike the library's state flow, no current value is ever emitted.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
