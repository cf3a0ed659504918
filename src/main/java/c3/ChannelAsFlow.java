/*
 * Exposes a single QueueChannel as a flow built on d3.ChannelFlow. While the capacity is still
 * OPTIONAL_CHANNEL, collect and produceImpl bypass the superclass and read the channel directly;
 * with any other capacity the superclass handles them. collectTo, for the producer path, sends
 * each element into the given scope through a SendingCollector. Results of every emitAll call are
 * normalised to Unit.INSTANCE unless they suspended.
 */
package c3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowCollector;

// Flow backed by a channel.
public final class ChannelAsFlow extends d3.ChannelFlow {
    public final b3.QueueChannel channel;
    private volatile int consumed$volatile;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
    }

    public ChannelAsFlow(b3.QueueChannel channel) {
        // The OPTIONAL_CHANNEL capacity here is what makes collect and produceImpl below take the
        // direct channel path.
        super(EmptyCoroutineContext.INSTANCE, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND);
        this.channel = channel;
        this.consumed$volatile = 0;
    }

    @Override
    public final String additionalToStringProps() {
        return "channel=" + channel;
    }

    @Override
    public final Object collectTo(b3.ProducerScope scope, Continuation completion) {
        Object result =
            FlowInternals.emitAll(new W.SendingCollector(scope), channel, false, completion);
        // A completed result becomes Unit.INSTANCE, so callers see only that value or
        // COROUTINE_SUSPENDED.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED
            ? result : Unit.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        // Only the original capacity drains channel directly; any other goes through the
        // superclass.
        if (this.capacity == Channel.OPTIONAL_CHANNEL) {
            // Elements go straight to collector; several collectors on one instance share the
            // channel, so each element reaches only one of them.
            Object result = FlowInternals.emitAll(collector, channel, false, completion);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED
                ? result : Unit.INSTANCE;
        }
        // Superclass path for any other capacity; its result is normalised the same way as the
        // direct path.
        Object result = super.collect(collector, completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED
            ? result : Unit.INSTANCE;
    }

    /**
     * The new instance starts with the default capacity again, so it takes the direct path.
     */
    @Override
    public final Flow dropChannelOperators() {
        // The copy shares the same channel, with consumed back at 0.
        return new ChannelAsFlow(channel);
    }

    // With the default capacity the channel itself is handed out.
    @Override
    public final b3.ReceiveChannel produceImpl(CoroutineScope scope) {
        // Returning the channel itself means the caller receives from the same queue that other
        // collectors read.
        if (this.capacity == Channel.OPTIONAL_CHANNEL) {
            return channel;
        }
        return super.produceImpl(scope);
    }
}
