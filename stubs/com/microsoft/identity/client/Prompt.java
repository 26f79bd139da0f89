// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

/**
 * How an interactive request treats an existing sign-in. SELECT_ACCOUNT (the default) reuses the
 * signed-in account without asking when its session is still valid; LOGIN and CONSENT always show
 * the sign-in prompt.
 */
public enum Prompt {
    SELECT_ACCOUNT,
    LOGIN,
    CONSENT
}
