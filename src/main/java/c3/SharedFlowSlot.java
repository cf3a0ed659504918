/*
 * Tracks one collector's read position in a SharedFlowImpl: allocation sets index from the flow's
 * replayIndex and may lower the flow's minCollectorIndex, while freeing resets the slot and lets
 * the flow recompute from the old index.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class SharedFlowSlot extends AbstractSharedFlowSlot<SharedFlowImpl> {

    public long index = -1L;
    /**
     * Cleared on free, so a freed slot never holds a continuation.
     */
    public CancellableContinuationImpl cont;

    @Override
    public boolean allocateLocked(SharedFlowImpl flow) {
        // A non-negative index means this slot is already allocated.
        if (this.index >= 0L) return false;
        long index = flow.replayIndex;
        // Lowers flow.minCollectorIndex so it never exceeds this slot's index.
        if (index < flow.minCollectorIndex) {
            flow.minCollectorIndex = index;
        }
        this.index = index;
        return true;
    }

    @Override
    public Continuation[] freeLocked(SharedFlowImpl flow) {
        long index = this.index;
        // -1 marks the slot free for the next allocation.
        this.index = -1L;
        cont = null;
        // The old index is passed only after the slot is reset, and the continuations the flow
        // returns go back to the caller.
        return flow.updateCollectorIndexLocked(index);
    }
}
