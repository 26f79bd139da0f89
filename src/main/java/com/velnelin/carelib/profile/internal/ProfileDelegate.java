package com.velnelin.carelib.profile.internal;

import android.content.Context;

/**
 * What a profile needs from its owner.
 */
public interface ProfileDelegate {
    Context getApplicationContext();
}
