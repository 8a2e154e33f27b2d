package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's parcelable holding one string. */
public final class k2 {
    public final String value;

    public k2(String value) {
        this.value = value;
    }
}
