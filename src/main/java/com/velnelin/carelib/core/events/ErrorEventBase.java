package com.velnelin.carelib.core.events;

import com.velnelin.carelib.core.CareError;

import java.util.EventObject;

/**
 * Base of events that end an operation; the error is null on success.
 */
public class ErrorEventBase extends EventObject {
    private final CareError mError;

    public ErrorEventBase(Object sender, CareError error) {
        super(sender);
        mError = error;
    }

    public CareError getError() {
        return mError;
    }
}
