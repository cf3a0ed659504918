package c3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a bundled coroutine library's flow helpers. */
public final class u_2 {
    /** What a taken state-flow slot holds. */
    public static final Object b = new Object();

    /**
     * Emits each value waiting in channel to collector, in order. When an emit suspends, the
     * j_2 frame keeps both, and a call with that frame marked by its sign bit goes on from there.
     * consume is not needed: these channels hold nothing to release.
     */
    public static Object c(FlowCollector collector, b3.u_2 channel, boolean consume, Continuation completion) {
        j_2 frame;
        if (completion instanceof j_2 && (((j_2) completion).q & Integer.MIN_VALUE) != 0) {
            frame = (j_2) completion;
            frame.q &= Integer.MAX_VALUE;
        } else {
            frame = new j_2(completion);
            frame.l = collector;
            frame.m = channel;
        }
        for (Object value = frame.m.poll(); value != null; value = frame.m.poll()) {
            if (frame.l.emit(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
