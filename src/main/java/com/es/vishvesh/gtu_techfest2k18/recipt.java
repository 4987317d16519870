/*
 * Shows one participant's event registrations looked up by enrollment number, behind an optional
 * Google sign-in. onCreateView builds the GoogleLogin helper and a Volley queue, and onViewCreated
 * wires the search view and the sign-in and sign-out buttons. Submitting a query posts the
 * enrollment number and hands the JSON reply to loadHeroList, which builds a single Hero for
 * ListViewAdapter. The mobile number typed beside the search decides, in the adapter, whether the
 * details are revealed. The static account is shared with GoogleLogin, and onDetach cancels any
 * lookup still tagged with this fragment.
 */
package com.es.vishvesh.gtu_techfest2k18;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class recipt extends Fragment  implements  SearchView.OnQueryTextListener {

    ProgressBar progressBar;
    SearchView sv;
    ListView listView;
    List<Hero> heroList;
    View v;
    /**
     * Request code for the sign-in activity, matched again in onActivityResult.
     */
    public static final int RC_SIGN_IN_GOOGLE = 45454;
    public static final String TAG = "LOG FOR GOOGLE LOGIN";
    Button signOut;
    EditText mobile;
    GoogleLogin mGoogleLogin;
    RequestQueue queue;
    /**
     * Static, so it outlives the fragment. GoogleLogin.ONstart, handleSignInResult and the
     * sign-out callback all write it, and it is null while nobody is signed in.
     */
    public static GoogleSignInAccount account;
    TextView tvAlert,init;
String q="";
    private static final String JSON_URL = "http://event-reports.example/reports/my-registration";
    /**
     * Starts empty, so the adapter shows the enter-mobile prompt until a number is typed before
     * searching.
     */
    String mobileEntered="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //GOOGLE
        getActivity().setTitle("Receipt");
        v = inflater.inflate(R.layout.receipt, container, false);
        heroList = new ArrayList<>();
        mGoogleLogin = new GoogleLogin();
        // Must run here, before onStart calls ONstart and before signIn asks for the client; both
        // depend on the context and client set by ONCreate.
        mGoogleLogin.ONCreate(getActivity());
        // A fresh queue per view, because onDetach stops the old one.
        queue = Volley.newRequestQueue(getActivity());
        //GOOGLE

        /* UI */

        mobile = v.findViewById(R.id.mobile);
        init = v.findViewById(R.id.init);
        tvAlert = v.findViewById(R.id.tvAlert);
        /* UI */


        return v;
    }


    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void onDetach() {
        super.onDetach();
        // A lookup still on its way is dropped: its answer has no screen to go to.
        queue.cancelAll(this);
        // A stopped queue runs no further requests; the next onCreateView builds a new one.
        queue.stop();
        getActivity().setTitle("Home");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloads account from the last signed-in Google user each time the fragment becomes
        // visible.
        mGoogleLogin.ONstart();
    }

    private void signIn() {
        Intent signInIntent = mGoogleLogin.getmGoogleSignInClient().getSignInIntent();
        // The result comes back through onActivityResult under RC_SIGN_IN_GOOGLE.
        startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE);
    }

    private void signOut() {
        //GOOGLE
        mGoogleLogin.mGoogleSignInClient.signOut()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Cleared only after sign-out completes; the listener is tied to the
                        // activity, so it does not run once that activity is stopped.
                        account=null;
                    }
                });
        //GOOGLE
    }


    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {

        sv = view.findViewById(R.id.sv);
        progressBar = view.findViewById(R.id.progressBar);
        sv.setOnQueryTextListener(this);

        listView = view.findViewById(R.id.listView);

        view.findViewById(R.id.signIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                signIn();
            }
        });
        signOut = view.findViewById(R.id.signOut);
        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                signOut();
            }
        });


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, and then account keeps whatever
            // value it had before.
            account = completedTask.getResult(ApiException.class);
            // Signed in successfully, keep the account.

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.

        }
    }

    /**
     * Expects {"response":{"status":…,"participants":{<no>:{name, enrollment_no, contact_no,
     * college, email, registrations:[…]}}}}, with participants keyed by the enrollment number
     * searched. Any missing key throws JSONException, which the caller in httpurl handles.
     */
    private void loadHeroList(String response,String no) throws JSONException {
        // Array Create using For loop
        ListViewAdapter adapter = new ListViewAdapter(heroList, getActivity().getApplicationContext(),mobileEntered);
        // Hidden before parsing, so it is also hidden when the reply cannot be parsed.
        progressBar.setVisibility(View.INVISIBLE);
        JSONObject obj = new JSONObject(response);

        JSONObject responseObject = obj.getJSONObject("response");
        String st = responseObject.getString("status");
        // Status is compared as text; any value other than "true" or "false" leaves the list and
        // alert as they were.
        if(st.equals("true")){

            // Only one participant is ever shown, so the previous result is dropped first.
            heroList.clear();

            JSONObject info = responseObject.getJSONObject("participants");
            JSONObject participant = info.getJSONObject(no);
            String nam = participant.getString("name");
            String ennum= participant.getString("enrollment_no");
            String monum = participant.getString("contact_no");
            String col= participant.getString("college");
            String email = participant.getString("email");
            JSONArray jsonarray = participant.getJSONArray("registrations");
            String [][] data =new String[jsonarray.length()][];
            for(int i=0;i<jsonarray.length();i++){
                JSONObject jsonobject= jsonarray.getJSONObject(i);
                // Each row is sized to the object's key count and filled by position. For example,
                // an object with three keys gives {date, code, event}, while one with four leaves
                // index 3 null, which the adapter's loop ignores.
                data[i] = new String[jsonobject.length()];
                for(int j=0;j<jsonobject.length();j++){
                    if(j==0){
                        data[i][j] = jsonobject.getString("date");

                    }
                    else if(j==1){
                        data[i][j] = jsonobject.getString("code");

                    }
                    else if(j==2){
                        data[i][j] = jsonobject.getString("event");

                    }

                }
            }
            Hero hero = new Hero(nam,ennum,monum,col,email,data);
            heroList.add(hero);
            adapter = new ListViewAdapter(heroList, getActivity().getApplicationContext(), mobileEntered);
            listView.setAdapter(adapter);
            tvAlert.setVisibility(View.GONE);
        }
        else{
            if(st.equals("false")){
                // The adapter wraps heroList, so clearing it also empties the list before the
                // alert is shown.
                adapter.clear();
                listView.setAdapter(adapter);
                tvAlert.setVisibility(View.VISIBLE);
                tvAlert.setTextColor(MainActivity.getInsatnce().getResources().getColor(R.color.red));
                tvAlert.setText("Provide Registered enrollment number");

            }

        }

    }



    @Override
    public boolean onQueryTextSubmit(String s) {
      // Read at submit time, so editing the mobile field afterwards has no effect until the next
      // search.
      mobileEntered=mobile.getText().toString();
        init.setText("");
        // The search text is the enrollment number; it is both sent to the server and used as the
        // key into participants.
        httpurl(s);
        return true;
    }

    private void httpurl(final String enrollmentNo) {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,JSON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The same enrollmentNo captured for the request is used to pick the
                            // participant out of the reply.
                            loadHeroList(response,enrollmentNo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed removes any earlier result so stale
                            // details are not left showing.
                            listView.setAdapter(null);
                            tvAlert.setVisibility(View.VISIBLE);
                            tvAlert.setText("Could not load the registration, try again");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                tvAlert.setVisibility(View.VISIBLE);
                tvAlert.setText("Could not load the registration, try again");
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("enrollment_no", enrollmentNo);
                return params;
            }
        };

        // The tag lets onDetach cancel this request by fragment.
        stringRequest.setTag(this);
        queue.add(stringRequest);
    }


    @Override
    public boolean onQueryTextChange(String s) {
        // Typing does nothing; a lookup starts only on submit.
        return false;
    }
}
