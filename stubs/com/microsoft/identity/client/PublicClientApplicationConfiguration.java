// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

/** What the stand-in read from the raw configuration resource. */
public final class PublicClientApplicationConfiguration {

    private final Authority defaultAuthority;
    private final String clientId;

    PublicClientApplicationConfiguration(Authority defaultAuthority, String clientId) {
        this.defaultAuthority = defaultAuthority;
        this.clientId = clientId;
    }

    /** The first authority of the configuration. */
    public Authority getDefaultAuthority() {
        return defaultAuthority;
    }

    /** The "client_id" of the configuration, or null when it has none. */
    public String getClientId() {
        return clientId;
    }
}
