// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

/** A signed-in account. */
public interface IAccount {
    String getUsername();
}
