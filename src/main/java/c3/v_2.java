package c3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class v_2 extends AbstractSharedFlowSlot<t_2> {

    public long a = -1L;
    public CancellableContinuationImpl b;

    @Override
    public boolean allocateLocked(t_2 flow) {
        // A non-negative a means this slot is already allocated.
        if (a >= 0L) return false;
        long index = flow.h;
        // Lowers flow.i so it never exceeds this slot's index.
        if (index < flow.i) {
            flow.i = index;
        }
        a = index;
        return true;
    }

    @Override
    public Continuation[] freeLocked(t_2 flow) {
        long index = this.a;
        // -1 marks the slot free for the next allocation.
        this.a = -1L;
        b = null;
        return flow.s(index);
    }
}
