package d3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for a bundled coroutine library's channel-backed flow: a capacity, and collection that
 * has collectTo send every value into a fresh channel and then drains it into the collector.
 */
public abstract class ChannelFlow implements c3.Flow {
    public final int capacity;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // Unlike the library's channel flow, context and overflow are dropped.
        this.capacity = capacity;
    }

    public abstract String additionalToStringProps();

    /** Sends this flow's values into scope. */
    public abstract Object collectTo(b3.ProducerScope scope, Continuation completion);

    /** A copy of this flow. */
    public abstract c3.Flow dropChannelOperators();

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return c3.FlowInternals.emitAll(collector, produceImpl(null), true, completion);
    }

    /** A channel holding this flow's values. */
    public b3.ReceiveChannel produceImpl(CoroutineScope scope) {
        b3.QueueChannel channel = new b3.QueueChannel();
        // Runs collectTo inline, ignoring scope and capacity; the library launches a producer
        // coroutine.
        collectTo(channel, null);
        return channel;
    }
}
