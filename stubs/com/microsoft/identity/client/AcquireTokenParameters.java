// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Parameters of an interactive token request. */
public final class AcquireTokenParameters {

    private final Activity activity;
    private final List<String> scopes;
    private final String authority;
    private final AuthenticationCallback callback;
    private final List<Map.Entry<String, String>> queryParameters;
    private final Prompt prompt;

    private AcquireTokenParameters(Builder b) {
        activity = b.activity;
        scopes = b.scopes == null ? null : Collections.unmodifiableList(new ArrayList<>(b.scopes));
        authority = b.authority;
        callback = b.callback;
        queryParameters = b.queryParameters == null
                ? Collections.<Map.Entry<String, String>>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(b.queryParameters));
        prompt = b.prompt == null ? Prompt.SELECT_ACCOUNT : b.prompt;
    }

    public Activity getActivity() {
        return activity;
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

    public List<Map.Entry<String, String>> getExtraQueryStringParameters() {
        return queryParameters;
    }

    public Prompt getPrompt() {
        return prompt;
    }

    public static final class Builder {
        private Activity activity;
        private List<String> scopes;
        private String authority;
        private AuthenticationCallback callback;
        private List<Map.Entry<String, String>> queryParameters;
        private Prompt prompt;

        public Builder() {
        }

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(
                List<Map.Entry<String, String>> parameters) {
            this.queryParameters = parameters;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
