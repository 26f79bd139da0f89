package com.velnelin.carelib.profile.internal;

import com.velnelin.carelib.communication.Message;

/**
 * A profile that talks to the device by serial commands; replies come back through a
 * SerialProfileMessageReceiver.
 */
public interface SerialProfile {
    ProfileDelegate getProfileDelegate();

    void sendMessage(Message message);
}
