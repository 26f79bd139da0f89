// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client.exception;

/** An error reported by the sign-in service. */
public class MsalServiceException extends MsalException {

    public MsalServiceException(String errorCode, String message) {
        super(errorCode, message);
    }

    public MsalServiceException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
