package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

/**
 * Stand-in for AppMetrica's location reader (an analytics service): it asks one provider of the
 * LocationManager it is given.
 */
public final class r_2 {
    public final String provider;

    public r_2(String provider) {
        this.provider = provider;
    }

    /** The provider's last known location, or null. */
    public static Object a(r_2 repo, LocationManager manager) {
        return manager.getLastKnownLocation(repo.provider);
    }

    /** Whether the provider is on. */
    public static Object b(r_2 repo, LocationManager manager) {
        return manager.isProviderEnabled(repo.provider);
    }
}
