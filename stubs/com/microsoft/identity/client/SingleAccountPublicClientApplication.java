// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.widget.EditText;

import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's one-account sign-in service.
 *
 * <p>State: the signed-in user name, the time of the last interactive sign-in and an "expired"
 * flag, in the SharedPreferences file {@link #PREFERENCES_NAME}, so a sign-in survives restarts.
 * A session lasts {@link #SESSION_LIFETIME_MS} from the last interactive sign-in.
 *
 * <p>Silent requests (acquireTokenSilent, acquireTokenSilentAsync), in this order:
 * empty scopes: MsalClientException("invalid_parameter"); nobody signed in:
 * MsalClientException("no_current_account"); no account in the parameters:
 * MsalUiRequiredException("no_account_found"); another account than the signed-in one:
 * MsalClientException("current_account_mismatch"); an expired session:
 * MsalUiRequiredException("invalid_grant"); otherwise a token "standin.&lt;base64url(user
 * name)&gt;.&lt;epoch millis&gt;".
 *
 * <p>Interactive requests (acquireToken): with Prompt.SELECT_ACCOUNT (the default) and a valid
 * session the signed-in account is answered without asking. Otherwise an android.app.AlertDialog
 * titled "Sign in" is shown on the parameters' activity, with the message "Sign in with your
 * &lt;domain_hint&gt; account" (or "Sign in with your account"), an EditText for the user name
 * (tag {@link #USERNAME_FIELD_TAG}, hint "user@domain", pre-filled with the signed-in user name if
 * any), a positive button "Sign in" and a negative button "Cancel". "Sign in" with an empty user
 * name keeps the prompt open and puts an error on the field (no callback); with another user name
 * than a signed-in account it ends in MsalClientException("current_account_mismatch"); otherwise
 * it signs that user in and calls onSuccess. "Cancel", the back key, or the dialog being
 * dismissed any other way (also when its activity is destroyed) call onCancel. No activity
 * (null, finishing or destroyed): MsalClientException("no_activity"); a prompt already showing:
 * MsalClientException("interactive_request_in_progress").
 *
 * <p>All callbacks run on the main thread. Account reads and writes happen on the calling thread;
 * the interactive prompt is shown on the main thread.
 */
public final class SingleAccountPublicClientApplication extends PublicClientApplication
        implements ISingleAccountPublicClientApplication {

    /** The SharedPreferences file holding the account. */
    public static final String PREFERENCES_NAME = "msal_stand_in_account";
    /** Tag of the user-name EditText in the sign-in dialog. */
    public static final String USERNAME_FIELD_TAG = "msal_stand_in_username";
    /** How long an interactive sign-in lets silent requests succeed: 90 days. */
    public static final long SESSION_LIFETIME_MS = 90L * 24 * 60 * 60 * 1000;

    private static final String KEY_USERNAME = "username";
    private static final String KEY_SIGNED_IN_AT = "signed_in_at";
    private static final String KEY_EXPIRED = "expired";

    private static volatile AlertDialog showingDialog;

    private final Context context;
    private final Object lock = new Object();
    private boolean accountSeen;
    private IAccount lastSeenAccount;

    SingleAccountPublicClientApplication(Context context,
                                         PublicClientApplicationConfiguration configuration) {
        super(configuration);
        this.context = context;
    }

    // ---- Stand-in entry points for tests and tries ----

    /** Signs the user in as an interactive sign-in would, without any UI. */
    public static void storeSignedInAccount(Context context, String username) {
        preferences(context).edit()
                .putString(KEY_USERNAME, username)
                .putLong(KEY_SIGNED_IN_AT, System.currentTimeMillis())
                .putBoolean(KEY_EXPIRED, false)
                .commit();
    }

    /** The signed-in user name, or null. */
    public static String getSignedInUsername(Context context) {
        return preferences(context).getString(KEY_USERNAME, null);
    }

    /** Signs out, as signOut does, without any callback. */
    public static void clearSignedInAccount(Context context) {
        preferences(context).edit().clear().commit();
    }

    /** Keeps the account but lets silent requests fail with MsalUiRequiredException. */
    public static void expireSession(Context context) {
        preferences(context).edit().putBoolean(KEY_EXPIRED, true).commit();
    }

    /** The sign-in dialog currently showing, or null. */
    public static AlertDialog getShowingSignInDialog() {
        AlertDialog dialog = showingDialog;
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    // ---- ISingleAccountPublicClientApplication ----

    @Override
    public ICurrentAccountResult getCurrentAccount() {
        final IAccount account = readAccount();
        return () -> account;
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        requireNonNull(callback, "callback");
        final IAccount current = readAccount();
        final boolean changed;
        final IAccount prior;
        synchronized (lock) {
            prior = lastSeenAccount;
            changed = accountSeen && !MsalAccount.sameUser(prior, current);
            accountSeen = true;
            lastSeenAccount = current;
        }
        onMain(() -> {
            if (changed) {
                callback.onAccountChanged(prior, current);
            }
            callback.onAccountLoaded(current);
        });
    }

    @Override
    public void signOut(SignOutCallback callback) {
        requireNonNull(callback, "callback");
        clearSignedInAccount(context);
        synchronized (lock) {
            accountSeen = true;
            lastSeenAccount = null;
        }
        onMain(callback::onSignOut);
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters)
            throws MsalException {
        requireNonNull(parameters, "parameters");
        checkScopes(parameters.getScopes());
        MsalAccount current = readAccount();
        if (current == null) {
            throw new MsalClientException("no_current_account", "No account is signed in");
        }
        IAccount requested = parameters.getAccount();
        if (requested == null) {
            throw new MsalUiRequiredException("no_account_found",
                    "The request names no account; sign in interactively");
        }
        if (!MsalAccount.sameUser(requested, current)) {
            throw new MsalClientException("current_account_mismatch",
                    "The request is for " + requested.getUsername() + " but "
                            + current.getUsername() + " is signed in");
        }
        if (!sessionValid()) {
            throw new MsalUiRequiredException("invalid_grant",
                    "The session of " + current.getUsername() + " has expired; sign in again");
        }
        return new MsalAuthenticationResult(makeToken(current), current);
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        requireNonNull(parameters, "parameters");
        final AuthenticationCallback callback = parameters.getCallback();
        requireNonNull(callback, "callback");
        try {
            final IAuthenticationResult result = acquireTokenSilent(parameters);
            onMain(() -> callback.onSuccess(result));
        } catch (MsalException e) {
            onMain(() -> callback.onError(e));
        }
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        requireNonNull(parameters, "parameters");
        requireNonNull(parameters.getCallback(), "callback");
        onMain(() -> startInteractive(parameters));
    }

    // ---- Interactive sign-in ----

    private void startInteractive(AcquireTokenParameters parameters) {
        final AuthenticationCallback callback = parameters.getCallback();
        try {
            checkScopes(parameters.getScopes());
        } catch (MsalClientException e) {
            callback.onError(e);
            return;
        }
        final Activity activity = parameters.getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            callback.onError(new MsalClientException("no_activity",
                    "There is no activity to show the sign-in prompt on"));
            return;
        }
        if (getShowingSignInDialog() != null) {
            callback.onError(new MsalClientException("interactive_request_in_progress",
                    "A sign-in prompt is already showing"));
            return;
        }
        final MsalAccount current = readAccount();
        if (current != null && sessionValid() && parameters.getPrompt() == Prompt.SELECT_ACCOUNT) {
            callback.onSuccess(new MsalAuthenticationResult(makeToken(current), current));
            return;
        }

        String domainHint = queryParameter(parameters.getExtraQueryStringParameters(),
                "domain_hint");
        final EditText username = new EditText(activity);
        username.setTag(USERNAME_FIELD_TAG);
        username.setHint("user@domain");
        username.setSingleLine(true);
        username.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (current != null) {
            username.setText(current.getUsername());
        }

        final boolean[] answered = {false};
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setMessage(domainHint != null
                        ? "Sign in with your " + domainHint + " account"
                        : "Sign in with your account")
                .setView(username)
                .setPositiveButton("Sign in", null)
                .setNegativeButton("Cancel", null)
                .setCancelable(true)
                .create();
        // The prompt goes with its activity: when the activity is destroyed the dialog is
        // dismissed, which reports a cancel.
        final Application.ActivityLifecycleCallbacks activityWatcher =
                new DismissOnDestroy(activity, dialog);
        activity.getApplication().registerActivityLifecycleCallbacks(activityWatcher);
        dialog.setOnDismissListener(d -> {
            activity.getApplication().unregisterActivityLifecycleCallbacks(activityWatcher);
            if (showingDialog == dialog) {
                showingDialog = null;
            }
            if (!answered[0]) {
                answered[0] = true;
                callback.onCancel();
            }
        });
        showingDialog = dialog;
        dialog.show();
        // Set after show() so that an empty user name can keep the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = username.getText().toString().trim();
            if (name.isEmpty()) {
                username.setError("Enter your user name");
                return;
            }
            MsalAccount entered = new MsalAccount(name);
            MsalAccount signedIn = readAccount();
            answered[0] = true;
            dialog.dismiss();
            if (signedIn != null && !MsalAccount.sameUser(signedIn, entered)) {
                callback.onError(new MsalClientException("current_account_mismatch",
                        signedIn.getUsername() + " is signed in; sign out before signing in as "
                                + name));
                return;
            }
            storeSignedInAccount(context, name);
            callback.onSuccess(new MsalAuthenticationResult(makeToken(entered), entered));
        });
    }

    private static final class DismissOnDestroy implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final AlertDialog dialog;

        DismissOnDestroy(Activity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }

    // ---- Helpers ----

    private static SharedPreferences preferences(Context context) {
        Context app = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private MsalAccount readAccount() {
        String name = getSignedInUsername(context);
        return name == null ? null : new MsalAccount(name);
    }

    private boolean sessionValid() {
        SharedPreferences prefs = preferences(context);
        if (prefs.getBoolean(KEY_EXPIRED, false)) {
            return false;
        }
        long signedInAt = prefs.getLong(KEY_SIGNED_IN_AT, 0L);
        long age = System.currentTimeMillis() - signedInAt;
        return age >= 0 && age < SESSION_LIFETIME_MS;
    }

    private static String makeToken(IAccount account) {
        String user = Base64.encodeToString(account.getUsername().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return "standin." + user + "." + System.currentTimeMillis();
    }

    private static void checkScopes(List<String> scopes) throws MsalClientException {
        if (scopes == null || scopes.isEmpty()) {
            throw new MsalClientException("invalid_parameter", "No scopes were requested");
        }
    }

    private static String queryParameter(List<Map.Entry<String, String>> parameters, String name) {
        if (parameters == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : parameters) {
            if (entry != null && name.equals(entry.getKey())) {
                String value = entry.getValue();
                return value == null || value.trim().isEmpty() ? null : value.trim();
            }
        }
        return null;
    }

    private static void requireNonNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
