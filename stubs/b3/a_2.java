package b3;

/** Stand-in for a bundled coroutine library's buffer overflow choice. */
public enum a_2 {
    SUSPEND
}
