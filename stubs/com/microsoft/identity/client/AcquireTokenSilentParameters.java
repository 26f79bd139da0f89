// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Parameters of a silent token request. */
public final class AcquireTokenSilentParameters {

    private final List<String> scopes;
    private final String authority;
    private final AuthenticationCallback callback;
    private final IAccount account;

    private AcquireTokenSilentParameters(Builder b) {
        scopes = b.scopes == null ? null : Collections.unmodifiableList(new ArrayList<>(b.scopes));
        authority = b.authority;
        callback = b.callback;
        account = b.account;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getAuthority() {
        return authority;
    }

    public AuthenticationCallback getCallback() {
        return callback;
    }

    public IAccount getAccount() {
        return account;
    }

    public static final class Builder {
        private List<String> scopes;
        private String authority;
        private AuthenticationCallback callback;
        private IAccount account;

        public Builder() {
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
