package app.location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

/**
 * Calls one of two r_2 static helpers chosen by kind: 0 picks b, any other value picks a.
 */
public final class LocationManagerFunction implements FunctionWithThrowable {
    public final int kind;
    public final r_2 locationRepo;

    public LocationManagerFunction(r_2 locationRepo, int i) {
        this.kind = i;
        this.locationRepo = locationRepo;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a LocationManager, or the cast throws ClassCastException.
                return r_2.b(this.locationRepo, (LocationManager) obj);
            default:
                return r_2.a(this.locationRepo, (LocationManager) obj);
        }
    }
}
