/*
 * The callbacks a FileCarrier reports to once given through setFileCarrierListener: a notice for a
 * received file and one for a sent file, each paired with a progress callback; with no default
 * bodies, an implementer supplies all four.
 */
package com.velnelin.carelib.profile.internal.filecarrier;

import com.velnelin.carelib.profile.internal.filecarrier.events.FileReceivedEvent;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileReceivedProgressChangedEvent;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileSentEvent;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileSentProgressChangedEvent;

/**
 * Callbacks of a FileCarrier.
 */
public interface FileCarrierListener {
    void onFileReceived(FileReceivedEvent event);

    void onFileReceivedProgressChanged(FileReceivedProgressChangedEvent event);

    void onFileSent(FileSentEvent event);

    void onFileSentProgressChanged(FileSentProgressChangedEvent event);
}
