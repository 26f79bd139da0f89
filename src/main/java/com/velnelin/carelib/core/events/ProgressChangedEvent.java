package com.velnelin.carelib.core.events;

import java.util.EventObject;

/**
 * Base of progress events; progress runs from 0 to 1.
 */
public class ProgressChangedEvent extends EventObject {
    private final float mProgress;

    public ProgressChangedEvent(Object sender, float progress) {
        super(sender);
        mProgress = progress;
    }

    public float getProgress() {
        return mProgress;
    }
}
