package com.velnelin.carelib.profile.internal.filecarrier.events;

import com.velnelin.carelib.core.CareError;
import com.velnelin.carelib.core.events.ErrorEventBase;

import java.io.File;

/**
 * Class for incapsulating a received file event.
 *
 * @see com.velnelin.carelib.profile.internal.filecarrier.FileCarrierListener
 */
public class FileReceivedEvent extends ErrorEventBase {
    /**
     * Stored as given; nothing checks that exactly one of file and error is set.
     */
    private final File mFile;

    public FileReceivedEvent(Object sender, File file, CareError error) {
        super(sender, error);
        mFile = file;
    }

    /**
     * Gets the File object representing the received file.
     *
     * @return it may be null if there was an error.
     */
    public File getFile() {
        return mFile;
    }
}
