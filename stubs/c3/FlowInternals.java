package c3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a bundled coroutine library's flow helpers. */
public final class FlowInternals {
    /** What a taken state-flow slot holds. */
    public static final Object NONE = new Object();

    /**
     * Emits each value waiting in channel to collector, in order. When an emit suspends, the
     * EmitAllFrame keeps both, and a call with that frame marked by its sign bit goes on from
     * there. consume is not needed: these channels hold nothing to release.
     */
    public static Object emitAll(FlowCollector collector, b3.ReceiveChannel channel,
            boolean consume, Continuation completion) {
        EmitAllFrame frame;
        if (completion instanceof EmitAllFrame
                && (((EmitAllFrame) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (EmitAllFrame) completion;
            frame.label &= Integer.MAX_VALUE;
        } else {
            frame = new EmitAllFrame(completion);
            frame.collector = collector;
            frame.channel = channel;
        }
        // An empty queue ends it here, whereas kotlinx's emitAll waits until the channel closes
        // and cancels it at the end when consume is true.
        for (Object value = frame.channel.poll(); value != null; value = frame.channel.poll()) {
            if (frame.collector.emit(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
