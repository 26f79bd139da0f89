// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** Outcome of an interactive or silent token request; called on the main thread. */
public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onCancel();

    void onError(MsalException exception);
}
