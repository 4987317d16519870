/*
 * Stand-in for Google Sign-In's options (a sign-in service that can't be had here): the stand-in
 * asks for nothing, so the options hold nothing.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Builder ignores options and requestEmail adds no email scope.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
