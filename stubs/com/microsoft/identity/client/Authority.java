// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import java.net.URL;

/** The authority read from the configuration resource. */
public final class Authority {

    private final URL authorityUrl;

    Authority(URL authorityUrl) {
        this.authorityUrl = authorityUrl;
    }

    public URL getAuthorityURL() {
        return authorityUrl;
    }

    @Override
    public String toString() {
        return authorityUrl.toString();
    }
}
