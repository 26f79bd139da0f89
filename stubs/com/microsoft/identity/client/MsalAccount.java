// Stand-in for MSAL (com.microsoft.identity.client), which cannot sign in here (no Microsoft
// service, no browser): part of a plain one-account sign-in service kept in SharedPreferences.
package com.microsoft.identity.client;

import java.util.Locale;

/** The stand-in's account: a user name, compared without regard to case. */
final class MsalAccount implements IAccount {

    private final String username;

    MsalAccount(String username) {
        this.username = username;
    }

    @Override
    public String getUsername() {
        return username;
    }

    static boolean sameUser(IAccount a, IAccount b) {
        if (a == null || b == null) {
            return a == b;
        }
        String ua = a.getUsername();
        String ub = b.getUsername();
        return ua != null && ub != null
                && ua.toLowerCase(Locale.ROOT).equals(ub.toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MsalAccount && sameUser(this, (MsalAccount) o);
    }

    @Override
    public int hashCode() {
        return username.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "MsalAccount(" + username + ")";
    }
}
