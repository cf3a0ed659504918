package d3;

/** Stand-in for a bundled coroutine library's collector slot: allocated for a flow, then freed. */
public abstract class d_2 {
    /** Takes this slot for target; false when it is already taken. */
    public abstract boolean a(b_2 target);

    /** Frees this slot and returns the continuations to resume. */
    public abstract F2.d_2[] b(b_2 target);
}
