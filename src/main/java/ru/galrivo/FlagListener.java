/*
 * Callback that receives the new on or off state when it changes.
 */
package ru.galrivo;

public interface FlagListener {
    void onStateChanged(boolean isOn);
}
