/*
 * Lets a suspended collect on a StateFlowImpl resume: the frame holds the collector, its slot, the
 * collector's job and the last state between suspensions, and invokeSuspend re-enters flow.collect
 * with this same frame.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowCollectFrame extends ContinuationImpl {
    /**
     * These fields live on the frame rather than on the stack, so they survive while the collect
     * is suspended and are there when it is re-entered.
     */
    public StateFlowImpl savedFlow;
    public FlowCollector collector;
    public StateFlowSlot slot;
    public Job collectorJob;
    public Object oldState;
    public Object result;
    public int label;
    /**
     * Fixed at construction, so every resume drives collect on the same flow.
     */
    public final StateFlowImpl flow;

    public StateFlowCollectFrame(StateFlowImpl flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Always reports COROUTINE_SUSPENDED, whatever flow.collect returns; the sign bit marks the
        // resume.
        flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
