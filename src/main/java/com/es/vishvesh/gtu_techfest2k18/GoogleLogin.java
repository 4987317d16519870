/*
 * Sets up Google sign-in that asks for the user's email and records whoever is already signed in.
 * ONCreate keeps the context and builds the client through init, and ONstart later reads the last
 * signed-in account into recipt.account. So ONCreate must run before ONstart or before any use of
 * the client.
 */
package com.es.vishvesh.gtu_techfest2k18;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleLogin {

    /**
     * Saved by ONCreate and used by both init and ONstart; it is null until ONCreate runs.
     */
    private Context context;
    public GoogleSignInClient getmGoogleSignInClient() {
        return mGoogleSignInClient;
    }

    public void setmGoogleSignInClient(GoogleSignInClient mGoogleSignInClient) {
        this.mGoogleSignInClient = mGoogleSignInClient;
    }

    /**
     * Public as well as behind the getter; recipt's signOut reads it directly. It stays null until
     * init has run.
     */
    public GoogleSignInClient mGoogleSignInClient;

    //ONCreate
    public void ONCreate(Context context){
        this.context=context;
        // Default sign-in, plus the email scope, so the account returned later carries the email
        // address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        init(gso);

    }
    //ONCreate

    //INIT
    public void init(GoogleSignInOptions gso){
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
    }
    //INIT


    //ONstart
    public void ONstart(){
        // Check for existing Google Sign In account, if the user is already signed in
// the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);

        // store the signed-in account (null if nobody is signed in)
            recipt.account = account;

    }
    //ONstart




}
