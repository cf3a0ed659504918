package c3;

public final class w_2 {
    /**
     * Shared instance; its a is 0, so it prints as SharingStarted.Eagerly.
     */
    public static final x_2 a = new x_2();
}
