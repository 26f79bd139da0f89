/*
 * Progress event for an outgoing file transfer; it adds nothing to the base progress event.
 */
package com.velnelin.carelib.profile.internal.filecarrier.events;

import com.velnelin.carelib.core.events.ProgressChangedEvent;

public class FileSentProgressChangedEvent extends ProgressChangedEvent {
    public FileSentProgressChangedEvent(Object sender, float progress) {
        super(sender, progress);
    }
}
