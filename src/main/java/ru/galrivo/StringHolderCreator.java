/*
 * Rebuilds a single-string object from a parcel. It reads field headers until the object's end
 * position, keeps field 2 and skips any other field.
 */
package ru.galrivo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.k2;

public final class StringHolderCreator implements Parcelable.Creator<k2> {
    @Override
    public final k2 createFromParcel(Parcel parcel) {
        int end = ParcelUtil.beginObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtil.readHeader(parcel);
            if (ParcelUtil.getFieldId(header) != 2) {
                ParcelUtil.skipUnknownField(parcel, header);
            } else {
                // If field 2 appears more than once, the last value wins. If it never appears, the
                // object is built with null.
                value = ParcelUtil.readString(parcel, header);
            }
        }
        ParcelUtil.finishObjectHeader(parcel, end);

        return new k2(value);
    }

    @Override
    public final k2[] newArray(int size) {
        return new k2[size];
    }
}
