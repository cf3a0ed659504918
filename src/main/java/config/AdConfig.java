/*
 * Holds the banner ad unit id in one mutable static field, which stays null until assigned.
 */
package config;

/**
 * The banner's ad unit, chosen by Main2Activity from the installing store.
 */
public final class AdConfig {

    public static String adUnitId;
}
