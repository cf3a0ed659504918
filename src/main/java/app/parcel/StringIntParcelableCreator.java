/*
 * Turns a parcel in the SafeParcel field layout back into a StringIntParcelable: the header check
 * yields the end offset, a loop reads id-tagged fields until that offset, and a final check
 * confirms the reader stopped exactly there.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * CREATOR of StringIntParcelable: reads field 1 as text and field 2 as number with Play services'
 * SafeParcelReader.
 */
public final class StringIntParcelableCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so a parcel without field 1 gives null text and one
        // without field 2 gives number 0.
        String text = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringIntParcelable(text, number);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringIntParcelable[size];
    }
}
