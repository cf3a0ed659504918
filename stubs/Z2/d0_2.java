package Z2;

/** Stand-in for a bundled coroutine library's job, which frames only hold. */
public interface d0_2 {
}
