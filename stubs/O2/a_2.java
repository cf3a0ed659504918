package O2;

/** Stand-in for a bundled library's function of no arguments, which the executors run. */
public interface a_2 {
    Object invoke();
}
