/*
 * Reads safe-parcel objects field by field. beginObjectHeader gives the object's end position.
 * readHeader and getFieldId identify each field, readString or skipUnknownField consume it, and
 * finishObjectHeader checks that reading stopped exactly at the end.
 */
package ru.galrivo;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Safe-parcel layout: a header int holds the field id (low 16 bits) and size (high; 0xFFFF: an int follows). */
public final class ParcelUtil {
    public static int beginObjectHeader(Parcel parcel) {
        // readSize runs before dataPosition is read, so the end counts from after any extended
        // size int: header 0x00080000 read at position 0 gives 8 + 4 = 12.
        return readSize(parcel, readHeader(parcel)) + parcel.dataPosition();
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(readSize(parcel, header) + parcel.dataPosition());
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // A zero size means no string was written, so the result is null.
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumping to start + size skips any padding after the string, leaving the parcel at the
        // next field.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread past " + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        return header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
    }
}
