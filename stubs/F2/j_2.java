package F2;

/** Stand-in for a bundled coroutine library's empty context: b is the one instance. */
public final class j_2 {
    public static final j_2 b = new j_2();
}
