/*
 * Immutable holder for one feature name, fixed by the constructor.
 */
package app.common;

/** A named feature of a Play services API. */
public final class ApiFeature {

    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
