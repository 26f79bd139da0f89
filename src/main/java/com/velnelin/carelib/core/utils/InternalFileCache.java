package com.velnelin.carelib.core.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Creates files in the application's cache directory.
 */
public class InternalFileCache {
    private final Context mContext;

    public InternalFileCache(Context context) {
        mContext = context;
    }

    /**
     * Creates (or replaces) the named file, allocated to the given size.
     */
    public File create(String name, int size) throws IOException {
        File file = new File(mContext.getCacheDir(), name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file;
    }
}
