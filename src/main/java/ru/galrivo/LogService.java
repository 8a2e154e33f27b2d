/*
 * Remote interface, extending Android's IInterface, with calls to connect, disconnect, pause,
 * resume, configure and handle pending work.
 */
package ru.galrivo;

import android.os.IInterface;

public interface LogService extends IInterface {
    void disconnect();

    void connect();

    void dispatchPending();

    void setLogLevel(int code);

    void clearPending();

    void setClientConfig(ClientConfig config);

    void pause();

    void resume();
}
