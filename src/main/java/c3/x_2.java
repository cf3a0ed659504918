package c3;

public final class x_2 {
    public final int a;

    public x_2() {
        this.a = 0;
    }

    @Override public final String toString() {
        // Any nonzero a reads as Lazily; this constructor only sets 0.
        return a == 0 ? "SharingStarted.Eagerly" : "SharingStarted.Lazily";
    }
}
