// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client.exception;

/** The request cannot be answered without the user: an interactive sign-in is needed. */
public class MsalUiRequiredException extends MsalException {

    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }

    public MsalUiRequiredException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
