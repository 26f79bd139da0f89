// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

/** Answer of ISingleAccountPublicClientApplication.getCurrentAccount(). */
public interface ICurrentAccountResult {
    /** The signed-in account, or null when nobody is signed in. */
    IAccount getCurrentAccount();
}
