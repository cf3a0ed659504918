/*
 * Immutable pair of a name and an int code, both set once in the constructor.
 */
package app.parcel;

public final class NameCodePair {

    public final String name;

    public final int code;

    public NameCodePair(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
