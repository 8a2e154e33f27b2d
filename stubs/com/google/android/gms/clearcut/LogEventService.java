package com.google.android.gms.clearcut;

import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

/** Stand-in for the remote logging service, which can't be had here: it writes each sent event to logcat. */
public class LogEventService {
    private String event = "";

    public void setLogPayload(byte[] payload) throws RemoteException {
        event += Arrays.toString(payload);
    }

    public void setEventCode(int eventCode) throws RemoteException {
        event += " code " + eventCode;
    }

    public void setExperimentId(int experimentId) throws RemoteException {
        event += " experiment " + experimentId;
    }

    public void setAttributionTag(String tag) throws RemoteException {
        event += " tag " + tag;
    }

    public void send() throws RemoteException {
        Log.i("LogEventService", event);
        event = "";
    }
}
