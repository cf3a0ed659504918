package app.safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the app's safe-parcel types, on Play services' AbstractSafeParcelable. */
public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
