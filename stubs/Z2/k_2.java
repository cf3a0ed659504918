package Z2;

/** Stand-in for a bundled coroutine library's waiting continuation, which a slot only holds. */
public interface k_2 {
}
