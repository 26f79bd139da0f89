// Stand-in for Firebase Analytics, which is not served here: one instance per process that keeps
// the user id and the collection setting in memory (readable for tests) and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private volatile String userId;
    private volatile Boolean analyticsCollectionEnabled;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(@Nullable String id) {
        userId = id;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
    }

    // ---- Stand-in entry points for tests ----

    /** The id last given to setUserId, or null. */
    @Nullable
    public String getUserId() {
        return userId;
    }

    /** The value last given to setAnalyticsCollectionEnabled, or null if never called. */
    @Nullable
    public Boolean getAnalyticsCollectionEnabled() {
        return analyticsCollectionEnabled;
    }

    /** Forgets the user id and the collection setting. */
    public void clear() {
        userId = null;
        analyticsCollectionEnabled = null;
    }
}
