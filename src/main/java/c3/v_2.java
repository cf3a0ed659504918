package c3;

public final class v_2 extends d3.d_2 {

    public long a = -1L;
    public Z2.k_2 b;

    @Override
    public boolean a(d3.b_2 target) {
        var flow = (t_2) target;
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
    public F2.d_2[] b(d3.b_2 target) {
        var flow = (t_2) target;
        long index = this.a;
        // -1 marks the slot free for the next allocation.
        this.a = -1L;
        b = null;
        return flow.s(index);
    }
}
