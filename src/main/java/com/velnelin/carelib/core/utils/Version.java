/*
 * Three version numbers, set once in the constructor and printed with dots between them.
 */
package com.velnelin.carelib.core.utils;

/**
 * A major.minor.revision version.
 */
public final class Version {
    private final int mMajor;
    private final int mMinor;
    private final int mRevision;

    public Version(int major, int minor, int revision) {
        mMajor = major;
        mMinor = minor;
        mRevision = revision;
    }

    /**
     * For example "1.2.3".
     */
    @Override
    public String toString() {
        // Each number prints in decimal without padding, so (1, 10, 0) gives 1.10.0.
        return mMajor + "." + mMinor + "." + mRevision;
    }
}
