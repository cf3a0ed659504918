package android.support.v4.media.session;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a bundled library's safe-parcel writer: hands on to Play services'
 * SafeParcelWriter, and writes a lone field header in the same format.
 */
public final class a_2 {

    /** Opens the object header; id is 20293, the one SafeParcelWriter writes. */
    public static int G(Parcel parcel, int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void D(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** Field header for a value of size bytes that the caller writes next. */
    public static void I(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    public static void H(Parcel parcel, int headerPosition) {
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
