/*
 * Suspension frame for SharedFlowImpl.collect, holding the flow, collector, allocated slot and the
 * collector's job between suspensions. A resume stores the result, sets the sign bit of label and
 * re-enters collect with a null collector and this frame.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class SharedFlowCollectFrame extends ContinuationImpl {
    public SharedFlowImpl savedFlow;
    public FlowCollector collector;
    public SharedFlowSlot slot;
    public Job collectorJob;
    public Object result;
    public int label;
    public final SharedFlowImpl flow;

    public SharedFlowCollectFrame(SharedFlowImpl flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Always reports COROUTINE_SUSPENDED, whatever SharedFlowImpl.collect returns; the sign bit
        // marks the resume.
        SharedFlowImpl.collect(flow, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
