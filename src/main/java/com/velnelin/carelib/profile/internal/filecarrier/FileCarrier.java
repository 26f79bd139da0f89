package com.velnelin.carelib.profile.internal.filecarrier;

import com.velnelin.carelib.core.CareLibException;

import java.io.InputStream;

/**
 * Moves files to and from the device; results are reported to the FileCarrierListener.
 */
public interface FileCarrier {
    /**
     * What the device does with a sent file. No carrier here sends files, so none is named yet.
     */
    enum SendActionType {
    }

    void setFileCarrierListener(FileCarrierListener listener);

    void sendFile(InputStream fileInputStream, int fileSize, SendActionType actionType, String fileName) throws CareLibException;

    /**
     * Starts a download of the given size; false if it could not start.
     */
    boolean receiveFileWithType(int fileType, int expectedSizeOfFile);

    /**
     * Starts a download by file name; false if it could not start.
     */
    boolean receiveFileWithType(int fileType, String fileName);
}
