// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** A sign-in service for one account at a time. All callbacks arrive on the main thread. */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    /** The signed-in account (its getCurrentAccount() is null when nobody is signed in). */
    ICurrentAccountResult getCurrentAccount();

    void getCurrentAccountAsync(CurrentAccountCallback callback);

    void signOut(SignOutCallback callback);

    /** Interactive request: shows the sign-in prompt on the parameters' activity. */
    void acquireToken(AcquireTokenParameters parameters);

    /** Blocking silent request; throws what acquireTokenSilentAsync would report. */
    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters)
            throws MsalException, InterruptedException;

    /** Silent request answered through the parameters' callback. */
    void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters);

    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        /** Called before onAccountLoaded when the account differs from the one seen last time. */
        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
