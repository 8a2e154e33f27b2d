/*
 * Holds the renderer timing flag, which is off by default.
 */
package ru.galrivo;

public final class AdFlags {
    public static final FlagRegistry.Flag RENDERER_TIMING_ENABLED = new FlagRegistry.Flag(false);
}
