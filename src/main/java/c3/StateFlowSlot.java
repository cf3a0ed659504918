/*
 * Gives StateFlowImpl a collector slot whose occupancy is the state reference: null means free and
 * any other value means taken. allocateLocked and freeLocked switch between these two states, and
 * freeing never hands back continuations to resume.
 */
package c3;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

// One-shot slot: the first allocation wins, later ones get false until freed.
public final class StateFlowSlot extends AbstractSharedFlowSlot<StateFlowImpl> {

    /**
     * Starts at null, so a new slot can be taken on the first allocation.
     */
    public final AtomicReference state = new AtomicReference<>(null);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean allocateLocked(StateFlowImpl flow) {
        // A non-null slot means it is already taken, so this allocation fails.
        if (state.get() != null) return false;
        // The NONE marker makes the reference non-null, so the next allocation fails.
        state.set(FlowInternals.NONE);
        return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation[] freeLocked(StateFlowImpl flow) {
        // Clearing the slot lets the next allocation succeed again.
        state.set(null);
        // The empty array means freeing wakes no waiting continuation.
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
