/*
 * A string helper that builds numbered keys by concatenation.
 */
package util;

public final class Strings {

    /** The prefix followed by the number: indexed(2, "f") is "f2". */
    public static String indexed(int number, String prefix) {
        return prefix + number;
    }
}
