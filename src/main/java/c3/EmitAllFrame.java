/*
 * Suspension frame for FlowInternals.emitAll: its fields hold the collector, channel, iterator and
 * consume flag across a suspension. On resume emitAll is called with null and false in place of
 * those arguments, together with this frame, and its return value is passed straight back.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitAllFrame extends ContinuationImpl {
    public FlowCollector collector;
    public b3.ReceiveChannel channel;
    public ChannelIterator iterator;
    public boolean consume;
    public Object result;
    public int label;

    public EmitAllFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume of the suspended FlowInternals.emitAll.
        this.label |= Integer.MIN_VALUE;
        return FlowInternals.emitAll(null, null, false, this);
    }
}
