package c3;

import java.util.concurrent.atomic.AtomicReference;

// One-shot slot: the first allocation wins, later ones get false until freed.
public final class B_2 extends d3.d_2 {

    public final AtomicReference a = new AtomicReference<>(null);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean a(d3.b_2 target) {
        var flow = (A_2) target;
        // A non-null slot means it is already taken, so this allocation fails.
        if (a.get() != null) return false;
        a.set(u_2.b);
        return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public F2.d_2[] b(d3.b_2 target) {
        var flow = (A_2) target;
        // Clearing the slot lets the next allocation succeed again.
        a.set(null);
        return d3.c_2.a;
    }
}
