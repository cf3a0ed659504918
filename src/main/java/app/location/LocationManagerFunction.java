package app.location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r;

/**
 * AppMetrica's location receiver's updates on a LocationManager, by kind: 0 stops them (r.b), any
 * other value starts them (r.a).
 */
public final class LocationManagerFunction implements FunctionWithThrowable {
    public final int kind;
    public final r receiver;

    public LocationManagerFunction(r receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a LocationManager, or the cast throws ClassCastException.
                return r.b(this.receiver, (LocationManager) obj);
            default:
                return r.a(this.receiver, (LocationManager) obj);
        }
    }
}
