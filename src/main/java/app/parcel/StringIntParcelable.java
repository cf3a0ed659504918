package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.O_2;

import app.safeparcel.SafeParcelableBase;

/**
 * Writes text as field 1 and number as field 2; CREATOR must read back the same field numbers.
 */
public final class StringIntParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator CREATOR = new O_2(13);
    public final int number;
    public final String text;

    public StringIntParcelable(String text, int number) {
        this.text = text;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position from this opening call is passed to the closing call, so every field write
        // must sit between them.
        int headerPosition = android.support.v4.media.session.a_2.G(parcel, 20293);
        android.support.v4.media.session.a_2.D(parcel, 1, this.text);
        android.support.v4.media.session.a_2.I(parcel, 2, 4);
        parcel.writeInt(this.number);
        android.support.v4.media.session.a_2.H(parcel, headerPosition);
    }
}
