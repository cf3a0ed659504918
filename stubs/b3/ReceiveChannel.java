package b3;

/** Stand-in for a bundled coroutine library's receive channel. */
public interface ReceiveChannel {
    /** Takes the oldest value, or null when none waits. */
    Object poll();
}
