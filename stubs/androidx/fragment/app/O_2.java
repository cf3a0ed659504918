package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.parcel.StringIntParcelable;

/**
 * Stand-in for a bundled library's safe-parcel creator. Kind 13, the only one used here, reads a
 * StringIntParcelable (field 1 text, field 2 number) with Play services' SafeParcelReader.
 */
public final class O_2 implements Parcelable.Creator {

    public O_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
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
