package b3;

/** Stand-in for a bundled coroutine library's channel iterator, which frames only hold. */
public interface b_2 {
}
