/*
 * Keeps a single kind code and turns it into one of two sharing-start names when printed; the only
 * constructor fixes kind at 0.
 */
package c3;

public final class SharingStarted {
    public final int kind;

    public SharingStarted() {
        this.kind = 0;
    }

    @Override public final String toString() {
        // Any nonzero kind reads as Lazily; this constructor only sets 0.
        return kind == 0 ? "SharingStarted.Eagerly" : "SharingStarted.Lazily";
    }
}
