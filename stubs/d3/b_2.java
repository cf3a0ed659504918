package d3;

/** Stand-in for a bundled coroutine library's shared-flow base, which the slots are given. */
public abstract class b_2 {
}
