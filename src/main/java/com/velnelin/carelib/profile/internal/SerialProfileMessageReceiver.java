package com.velnelin.carelib.profile.internal;

import com.velnelin.carelib.communication.Message;
import com.velnelin.carelib.core.CareError;
import com.velnelin.carelib.profile.events.CommunicationStatusChangedEvent;

/**
 * Receives the replies and link status changes of a SerialProfile.
 */
public interface SerialProfileMessageReceiver {
    /**
     * A reply to a sent message; error is null on success.
     */
    void onMessageReceived(Object sender, Message message, CareError error);

    void onCommunicationStatusChanged(CommunicationStatusChangedEvent communicationStatusChangedEvent);
}
