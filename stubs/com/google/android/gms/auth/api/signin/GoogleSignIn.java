/*
 * Stand-in for Google Sign-In, a sign-in service that can't be had here. The sign-in intent's
 * result signs in the account whose "email" extra it carries; with none, sign-in fails.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    static GoogleSignInAccount lastSignedInAccount;

    /**
     * Context and options are ignored here, unlike Google Sign-In, whose client is built from the
     * given options.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        lastSignedInAccount = new GoogleSignInAccount(email);
        return Tasks.forResult(lastSignedInAccount);
    }
}
