package G2;

/** Stand-in for a bundled coroutine library's marker that a call suspended. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
