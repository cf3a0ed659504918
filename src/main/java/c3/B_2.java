package c3;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

// One-shot slot: the first allocation wins, later ones get false until freed.
public final class B_2 extends AbstractSharedFlowSlot<A_2> {

    public final AtomicReference a = new AtomicReference<>(null);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean allocateLocked(A_2 flow) {
        // A non-null slot means it is already taken, so this allocation fails.
        if (a.get() != null) return false;
        a.set(u_2.b);
        return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation[] freeLocked(A_2 flow) {
        // Clearing the slot lets the next allocation succeed again.
        a.set(null);
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
