package com.velnelin.carelib.profile.internal.filecarrier.internal;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes incoming chunks one after another into a file of known size and reports progress.
 */
public class SerialFileComposer {
    private final File mFile;
    private final int mExpectedSize;
    private int mOffset;

    public SerialFileComposer(File file, int expectedSize) {
        mFile = file;
        mExpectedSize = expectedSize;
    }

    /**
     * Writes the chunk at the current offset; more bytes than expected is an error.
     */
    public void processChunk(byte[] chunk) throws IOException {
        if (mOffset + chunk.length > mExpectedSize) {
            throw new IOException("Received " + (mOffset + chunk.length) + " bytes, expected " + mExpectedSize);
        }
        try (RandomAccessFile raf = new RandomAccessFile(mFile, "rw")) {
            raf.seek(mOffset);
            raf.write(chunk);
        }
        mOffset += chunk.length;
    }

    /**
     * Fraction received, 0 to 1.
     */
    public float getProgress() {
        return (float) mOffset / mExpectedSize;
    }

    public boolean isCompleted() {
        return mOffset >= mExpectedSize;
    }

    /**
     * Bytes received so far, which is where the next chunk goes.
     */
    public int getOffset() {
        return mOffset;
    }

    public File getData() {
        return mFile;
    }
}
