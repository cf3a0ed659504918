package B2;

/** Stand-in for a bundled library's unit value: a is what a completed call returns. */
public final class x_2 {
    public static final x_2 a = new x_2();
}
