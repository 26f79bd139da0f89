// Stand-in for Firebase Crashlytics, which is not served here: a process-wide recorder that keeps
// logged lines, recorded exceptions and custom keys in memory (readable through getters for
// tests) and sends nothing anywhere.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    /** Oldest log lines are dropped beyond this many, so a long run cannot grow without bound. */
    public static final int MAX_LOG_LINES = 10_000;

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Object lock = new Object();
    private final LinkedList<String> logs = new LinkedList<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private Boolean collectionEnabled = null;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        synchronized (lock) {
            collectionEnabled = enabled;
        }
    }

    public void log(@NonNull String message) {
        synchronized (lock) {
            logs.add(message);
            while (logs.size() > MAX_LOG_LINES) {
                logs.removeFirst();
            }
        }
    }

    public void recordException(@NonNull Throwable throwable) {
        if (throwable == null) {
            return;
        }
        synchronized (lock) {
            recordedExceptions.add(throwable);
        }
    }

    public void setCustomKey(@NonNull String key, @Nullable String value) {
        synchronized (lock) {
            customKeys.put(key, value);
        }
    }

    // ---- Stand-in entry points for tests ----

    /** The lines given to {@link #log(String)}, oldest first (a copy). */
    @NonNull
    public List<String> getLoggedLines() {
        synchronized (lock) {
            return Collections.unmodifiableList(new ArrayList<>(logs));
        }
    }

    /** The throwables given to {@link #recordException(Throwable)}, oldest first (a copy). */
    @NonNull
    public List<Throwable> getRecordedExceptions() {
        synchronized (lock) {
            return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
        }
    }

    /** The custom keys set so far, in the order first set (a copy). */
    @NonNull
    public Map<String, String> getCustomKeys() {
        synchronized (lock) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
        }
    }

    /** The value last given to setCrashlyticsCollectionEnabled, or null if it was never called. */
    @Nullable
    public Boolean getCollectionEnabled() {
        synchronized (lock) {
            return collectionEnabled;
        }
    }

    /** Forgets everything recorded, and the collection setting. */
    public void clear() {
        synchronized (lock) {
            logs.clear();
            recordedExceptions.clear();
            customKeys.clear();
            collectionEnabled = null;
        }
    }
}
