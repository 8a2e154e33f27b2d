package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's renderer event type. */
public enum ig {
    RENDERER
}
