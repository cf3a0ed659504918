package d3;

/** Stand-in for a bundled coroutine library's flow internals: a is the empty list of resumes. */
public final class c_2 {
    public static final F2.d_2[] a = new F2.d_2[0];
}
