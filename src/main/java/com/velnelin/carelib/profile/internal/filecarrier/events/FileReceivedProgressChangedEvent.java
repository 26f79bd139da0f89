/*
 * Progress event for an incoming file transfer; it adds nothing to the base progress event.
 */
package com.velnelin.carelib.profile.internal.filecarrier.events;

import com.velnelin.carelib.core.events.ProgressChangedEvent;

public class FileReceivedProgressChangedEvent extends ProgressChangedEvent {
    public FileReceivedProgressChangedEvent(Object sender, float progress) {
        super(sender, progress);
    }
}
