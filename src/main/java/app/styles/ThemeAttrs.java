/*
 * Two constant int arrays, shared as public static fields and not changed here.
 */
package app.styles;

public abstract class ThemeAttrs {

    public static final int[] attrs = {2130969227, 2130969667};

    public static final int[] layoutAttrs = {16842931, 2130969238, 2130969239, 2130969240, 2130969289, 2130969299, 2130969300};
}
