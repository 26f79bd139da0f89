package com.fpt.fptdigitaltools.app.login;

/** Lets the activity component inject LoginActivity. */
public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
