/*
 * Carries a text and a number through a Parcel in the SafeParcelable format, as numbered fields 1
 * and 2 inside one object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new StringIntParcelableCreator();
    public final int number;
    public final String text;

    public StringIntParcelable(String text, int number) {
        this.text = text;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns where the length placeholder sits and finishObjectHeader fills
        // it in, so every field write must come between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The false flag means a null text writes no field at all.
        SafeParcelWriter.writeString(parcel, 1, this.text, false);
        SafeParcelWriter.writeInt(parcel, 2, this.number);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
