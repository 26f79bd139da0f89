/*
 * Declares a source that hands out byte chunks and reports a progress value.
 */
package com.velnelin.carelib.profile.internal.filecarrier.internal;

public interface FileSplitter {
    float getProgress();

    byte[] getChunkOfData();
}
