package com.velnelin.carelib.profile.events;

import java.util.EventObject;

/**
 * Notice that the link to the device changed its status.
 */
public class CommunicationStatusChangedEvent extends EventObject {
    /**
     * Status of the link to the device.
     */
    public enum CommunicationStatus {
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        CONNECTION_LOST,
        NOT_SUPPORTED,
        NO_MEDIUM_ACTIVE
    }

    private final CommunicationStatus mCommunicationStatus;

    public CommunicationStatusChangedEvent(Object sender, CommunicationStatus communicationStatus) {
        super(sender);
        mCommunicationStatus = communicationStatus;
    }

    public CommunicationStatus getCommunicationStatus() {
        return mCommunicationStatus;
    }
}
