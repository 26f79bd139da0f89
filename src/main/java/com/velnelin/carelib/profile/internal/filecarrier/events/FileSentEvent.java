/*
 * Completion event for an outgoing file transfer; it carries only the sender and an optional
 * error.
 */
package com.velnelin.carelib.profile.internal.filecarrier.events;

import com.velnelin.carelib.core.CareError;
import com.velnelin.carelib.core.events.ErrorEventBase;

public class FileSentEvent extends ErrorEventBase {
    public FileSentEvent(Object sender, CareError error) {
        super(sender, error);
    }
}
