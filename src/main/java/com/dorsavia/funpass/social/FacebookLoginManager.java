/*
 * Runs a Facebook login as a short-lived activity and returns the user's profile to its caller as
 * an activity result. onCreate clears any session, builds a spinner dialog and a LoginButton made
 * in code, clicks the button to start login and registers a callback that is fed through
 * onActivityResult. On success setUserDetails requests the profile and fills a Social object.
 * Every outcome ends in onExit, which finishes with RESULT_OK and the data, or with
 * RESULT_CANCELED.
 */
package com.dorsavia.funpass.social;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FacebookLoginManager extends FragmentActivity {

    private static final List<String> PERMISSIONS = Arrays.asList("email");
    private LoginButton loginButton;
    private CallbackManager callbackManager;
    private Social social;
    private ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginManager.getInstance().logOut();
        progressDialog = new ProgressDialog(FacebookLoginManager.this);
        progressDialog.setMessage("Login to facebook...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the spinner stays up until onExit dismisses it.
        progressDialog.setCancelable(false);
        social = new Social();
        // A new activity instance starts with a null button, so this block runs on each onCreate
        // and starts a fresh login.
        if (loginButton == null) {
            loginButton = new LoginButton(FacebookLoginManager.this);
            LoginManager.getInstance().logOut();
            callbackManager = CallbackManager.Factory.create();
            loginButton.setReadPermissions(PERMISSIONS);
            // The click starts the login flow; its outcome comes back later through
            // onActivityResult to callbackManager, which then calls the callback registered below.
            loginButton.performClick();
            loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    progressDialog.setMessage("Fetching Data ...");
                    progressDialog.show();
                    setUserDetails(loginResult.getAccessToken());
                }

                @Override
                public void onCancel() {
                    onExit(false);
                }

                @Override
                public void onError(FacebookException exception) {
                    onExit(false);

                }
            });

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards each activity result to callbackManager so it can route the login outcome to
        // the registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the user's own profile with the given token; the reply arrives asynchronously in
     * onCompleted.
     */
    public void setUserDetails(final AccessToken accessToken) {
        final GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // getJSONObject throws if picture or its data object is missing, which ends in
                    // a cancelled result; the optString reads give an empty string for a missing
                    // key instead.
                    String imageUrl = object.getJSONObject("picture").getJSONObject("data").optString("url");
                    social.setProfileImageUrl(imageUrl);
                    social.setName(object.optString("name"));
                    social.setEmailId(object.optString("email"));
                    social.setAccessToken(accessToken.getToken());
                    social.setFirstName(object.optString("first_name"));
                    social.setLastName(object.optString("last_name"));
                    social.setSocialId(object.optString("id"));
                    onExit(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    onExit(false);
                }
            }
        });

        Bundle parameters = new Bundle();
        // Restricts the profile reply to the listed fields; picture must stay among them, since
        // its absence fails the parse above.
        parameters.putString("fields", "id,name,link,email,first_name,last_name,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Closes the spinner only if it is showing, because cancel or error can arrive before it was
     * ever shown, then sets the result and finishes.
     */
    private void onExit(boolean isSuccess) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        Intent intent = new Intent();
        if (isSuccess) {
            // Social is passed as an extra, so it must be Parcelable or Serializable; callers read
            // it back under this key.
            intent.putExtra("facebook_data", social);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

}
