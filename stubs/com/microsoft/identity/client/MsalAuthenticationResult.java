// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

/** A token and the account it was given to. */
final class MsalAuthenticationResult implements IAuthenticationResult {

    private final String accessToken;
    private final IAccount account;

    MsalAuthenticationResult(String accessToken, IAccount account) {
        this.accessToken = accessToken;
        this.account = account;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public IAccount getAccount() {
        return account;
    }
}
