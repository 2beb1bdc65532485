/*
 * Runs the sign-in screen: it builds a Google sign-in client from a natively supplied web client
 * ID, wires the login form, and interprets result intents in handleAuthResult. On a 200 result
 * carrying a user, it stores the login mode and signs into Firebase with a password hashed from
 * email and id, creating the account if that sign-in fails. It then saves organizations and
 * restarts at SplashScreen. Lazily built SharedPreferences, REST client and receivers are shared
 * across methods, and the receivers and the Firebase auto-login listener are attached only between
 * onResume and onPause.
 */
package com.garlato.snipbackai.activity;

import app.coroutines.CoroutineScopes;

import app.ui.DialogHelper;
import app.ui.FullScreenProgressDialog;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.User;
import com.garlato.snipbackai.data.UserOrganizationItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;
import com.karumi.dexter.Dexter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;


import app.ui3.DialogShowListener;

import app.ui.listeners.LazyDependencyFactory;

import app.download2.AppUtilKt;
import app.download2.NameInputFilter;

import app.listeners.BackPressCallback;
import app.listeners.EditorActionListener;
import app.listeners.SignInClickListener;
import app.listeners.SignInComponentFactory;
import app.listeners.SignInResultCallback;
import app.listeners.SignInResultReceiver;
import app.listeners.SignInStatusReceiver;
import app.listeners.PermissionRationaleListener;

import app.ui5.ClickHandler;

import app.services.FirebaseBridge;

import kotlin.LazyKt;

import app.security.PasswordHasher;

import app.binding.MultiLayoutBinding;

import kotlin.Lazy;

/**
 * Implements OnTouchListener so that touches on the form's header layout dismiss the keyboard.
 */
public final class ActivitySignIn extends ComponentActivity implements View.OnTouchListener {
    public static final int UNSET_VALUE = 0;
    public final String TAG = "ActivitySignIn";
    public AlertDialog dialog;
    /**
     * LazyKt.lazy defers building until the first getValue and then returns the same instance.
     * Each SignInComponentFactory gets this activity and an index that picks what it builds; index
     * 1 yields the SharedPreferences read through getPrefs.
     */
    public final Lazy preferences = LazyKt.lazy(new SignInComponentFactory(this, 1));
    public MultiLayoutBinding binding;
    public final Lazy restClient = LazyKt.lazy(new SignInComponentFactory(this, 3));
    public final Lazy lazyHelper = LazyKt.lazy(LazyDependencyFactory.APPLE_AUTH_PROVIDER);
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    /**
     * Picks which extra handleAuthResult reads the user from, and is mirrored into the socialLogin
     * preference; signOutUser resets only the stored preference, not this field.
     */
    public boolean socialLogin;
    /**
     * Stays null until a result intent carries a user parcel under the key chosen by socialLogin.
     */
    public User user = null;
    /**
     * onResume and onPause must see the same receiver instances, which the Lazy guarantees;
     * otherwise unregisterReceiver would not find what was registered.
     */
    public final Lazy registerReceiver = LazyKt.lazy(new SignInComponentFactory(this, 0));
    public final Lazy loginReceiver = LazyKt.lazy(new SignInComponentFactory(this, 2));
    public FullScreenProgressDialog progressDialog;
    /**
     * Final and assigned in the constructor, because registerForActivityResult must be called
     * before the activity reaches the created state.
     */
    public final ActivityResultLauncher signInLauncher;
    public final Lazy forceUpdateReceiver = LazyKt.lazy(new SignInComponentFactory(this, 4));

    static {
        new FirebaseBridge(19, 0);
        // Runs once when the class loads, before any instance exists, so the native getWebClientId
        // is callable by the time onCreate needs it.
        System.loadLibrary("fb-lib");
    }

    public ActivitySignIn() {
        // Results of the Google sign-in intent go to SignInResultCallback, built with this
        // activity and index 0.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new SignInResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.signInLauncher = launcher;
    }

    /**
     * Reads a result intent's extras. A missing request_failed counts as failure, because it
     * defaults to true, and a missing response_code counts as 0. An intent without extras
     * therefore only shows its message. Only code 200 with a user parcel goes on to Firebase and
     * navigation. A non-200 code, or 200 without a user, signs out of Google and Firebase and
     * shows the message.
     */
    public static final void handleAuthResult(ActivitySignIn activity, Intent intent) {
        if (intent.getBooleanExtra("request_failed", true)) {
            intent.getStringExtra("result_message");
            AppUtilKt.showResultMessage(activity, intent, false);
        } else if (intent.getIntExtra("response_code", 0) == 200) {
            // A social login reads the User from register_result, a form login from
            // user_login_info. An absent parcel under that key leaves user null and ends in the
            // sign-out branch below.
            activity.user = activity.socialLogin ? (User) intent.getParcelableExtra("register_result")
                    : (User) intent.getParcelableExtra("user_login_info");
            SharedPreferences pref = activity.getPrefs();
            Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("socialLogin", activity.socialLogin);
            // apply writes in the background. The flag is stored even if the user turns out null,
            // in which case signOutUser resets it to false.
            editor.apply();
            User user = activity.user;
            if (user != null) {
                try {
                    // The Firebase password is derived from the account's email and id
                    String email = user.getEmail();
                    User currentUser = activity.user;
                    String hashedPasswd = PasswordHasher.hash(
                            email + String.valueOf(currentUser != null ? currentUser.getId() : null));
                    FirebaseAuth auth = activity.firebaseAuth;
                    if (auth != null) {
                        User signInUser = activity.user;
                        // String.valueOf keeps the argument non-null; a null email becomes the
                        // text null, the same prefix used in the hash input above.
                        String authEmail = String.valueOf(signInUser != null ? signInUser.getEmail() : null);
                        Task task = auth.signInWithEmailAndPassword(authEmail, hashedPasswd);
                        if (task != null) {
                            // Only logs whether sign-in succeeded; a failed sign-in is then
                            // handled by the failure listener attached below.
                            Task completeTask = task.addOnCompleteListener(done -> android.util.Log.d(activity.TAG, "signInWithEmail: " + done.isSuccessful()));
                            if (completeTask != null) {
                                // No Firebase account yet: create it with the derived password.
                                completeTask.addOnFailureListener(e -> auth.createUserWithEmailAndPassword(authEmail, hashedPasswd));
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Exceptions thrown while starting the Firebase calls are only printed, so
                    // saving organizations, the toast and navigation still proceed.
                    exception.printStackTrace();
                }
                User orgUser = activity.user;
                if (orgUser != null) {
                    List<UserOrganizationItem> organization = orgUser.getOrganization();
                    if (organization != null) {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // Runs only when the user carries a non-null organization list, and uses
                        // the application context rather than this soon-finished activity.
                        CoroutineScopes.saveOrganizations(applicationContext, organization);
                    }
                }
                User loggedInUser = activity.user;
                // A missing email still produces a toast, reading Logged in as null.
                AppUtilKt.showToastAsync(activity, "Logged in as " + (loggedInUser != null ? loggedInUser.getEmail() : null), false);
                SharedPreferences pref2 = activity.getPrefs();
                Intrinsics.checkNotNullExpressionValue(pref2, "<get-pref>(...)");
                SharedPreferences.Editor editor2 = pref2.edit();
                editor2.putBoolean("ai_redirect_from_login", true);
                editor2.putBoolean("is_home_org", true);
                // commit writes synchronously, so both redirect flags are persisted before
                // SplashScreen is started.
                editor2.commit();
                activity.startActivity(new Intent(activity.getApplicationContext(), SplashScreen.class));
                // Finishing drops the sign-in screen from the back stack, so going back from the
                // next screen does not return here.
                activity.finish();
            } else {
                AppUtilKt.showResultMessage(activity, intent, false);
                // A 200 response without a user is treated as a failure: the message is shown
                // first, then the user is signed out.
                activity.signOutUser();
            }
        } else {
            activity.signOutUser();
            AppUtilKt.showResultMessage(activity, intent, false);
        }
    }

    /**
     * Casts the lazily created preferences; every call returns the same instance.
     */
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.preferences.getValue();
    }

    public final RestClientController getRestClient() {
        return (RestClientController) this.restClient.getValue();
    }

    /**
     * Creates the dialog once and reuses it, but resets the message, non-cancelable mode and show
     * listener on every call. Showing is skipped while the activity is finishing, so no window is
     * opened for a closing screen.
     */
    public final void showProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new FullScreenProgressDialog(this);
        }
        FullScreenProgressDialog progress = this.progressDialog;
        if (progress != null) {
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.setOnShowListener(new DialogShowListener(this, 3));
        }
        if (isFinishing()) {
            return;
        }
        FullScreenProgressDialog shownProgress = this.progressDialog;
        if (shownProgress != null) {
            shownProgress.show();
        }
    }

    /**
     * Implemented in the fb-lib native library loaded by the static initializer. onCreate passes
     * its result to requestIdToken as the server client ID.
     */
    public final native String getWebClientId();

    /**
     * The chosen account comes back through signInLauncher to the SignInResultCallback registered
     * in the constructor. The client exists only after onCreate has run.
     */
    public final void startSignInIntent() {
        GoogleSignInClient client = this.googleSignInClient;
        Intent signInIntent = null;
        if (client != null) {
            signInIntent = client.getSignInIntent();
        }
        this.signInLauncher.launch(signInIntent);
    }

    /**
     * Signs out of Google and Firebase, each only if its client was created, and stores
     * socialLogin as false.
     */
    public final void signOutUser() {
        GoogleSignInClient client = this.googleSignInClient;
        if (client != null) {
            client.signOut();
        }
        FirebaseAuth auth = this.firebaseAuth;
        if (auth != null) {
            auth.signOut();
        }
        SharedPreferences pref = getPrefs();
        Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("socialLogin", false);
        editor.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the native library loaded at class load. requestIdToken and requestEmail make
        // the Google result include an ID token and the email.
        String webClientId = getWebClientId();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId).requestEmail().build();
        this.googleSignInClient = GoogleSignIn.getClient(this, options);
        FirebaseAuth auth = FirebaseUtil.INSTANCE.getAILoginReference();
        this.firebaseAuth = auth;
        // Any Firebase user left from an earlier session is signed out, so this screen starts with
        // no Firebase user.
        if ((auth != null ? auth.getCurrentUser() : null) != null && auth != null) {
            auth.signOut();
        }
        // These are ActivityInfo constants: 1 locks phones to portrait and 0 locks tablets to
        // landscape, according to the isTablet resource.
        setRequestedOrientation(!getResources().getBoolean(R.bool.isTablet) ? 1 : 0);
        // Views are looked up one at a time, and id is set before each lookup, so a missing view
        // makes the exception at the end name exactly that view. Example: a layout without
        // btn_login fails with Missing required view with ID followed by the btn_login resource
        // name.
        View view = getLayoutInflater().inflate(R.layout.activity_signin, null, false);
        int id = R.id.apple_icon;
        ImageView appleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.apple_icon);
        if (appleIcon != null) {
            id = R.id.apple_signin;
            LinearLayout appleSignin = (LinearLayout) ViewBindings.findChildViewById(view, R.id.apple_signin);
            if (appleSignin != null) {
                id = R.id.apple_text;
                TextView appleText = (TextView) ViewBindings.findChildViewById(view, R.id.apple_text);
                if (appleText != null) {
                    id = R.id.btn_forgot_password;
                    TextView btnForgotPassword = (TextView) ViewBindings.findChildViewById(view, R.id.btn_forgot_password);
                    if (btnForgotPassword != null) {
                        id = R.id.btn_login;
                        Button btnLogin = (Button) ViewBindings.findChildViewById(view, R.id.btn_login);
                        if (btnLogin != null) {
                            id = R.id.btn_signup;
                            TextView btnSignup = (TextView) ViewBindings.findChildViewById(view, R.id.btn_signup);
                            if (btnSignup != null) {
                                id = R.id.edt_password;
                                TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        R.id.edt_password);
                                if (edtPassword != null) {
                                    id = R.id.edt_username;
                                    EditText edtUsername = (EditText) ViewBindings.findChildViewById(view, R.id.edt_username);
                                    if (edtUsername != null) {
                                        id = R.id.etPasswordLayout;
                                        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.etPasswordLayout);
                                        if (passwordLayout != null) {
                                            id = R.id.google_icon;
                                            ImageView googleIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.google_icon);
                                            if (googleIcon != null) {
                                                id = R.id.google_signin;
                                                LinearLayout googleSignin = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.google_signin);
                                                if (googleSignin != null) {
                                                    id = R.id.google_text;
                                                    TextView googleText = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.google_text);
                                                    if (googleText != null) {
                                                        id = R.id.logo;
                                                        ImageView logo = (ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.logo);
                                                        if (logo != null) {
                                                            // The same root layout fills both the first and the
                                                            // fifteenth constructor slot of the binding.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            id = R.id.view1;
                                                            View divider1 = ViewBindings.findChildViewById(view,
                                                                    R.id.view1);
                                                            if (divider1 != null) {
                                                                id = R.id.view2;
                                                                View divider2 = ViewBindings.findChildViewById(view,
                                                                        R.id.view2);
                                                                if (divider2 != null) {
                                                                    this.binding = new MultiLayoutBinding(root, appleIcon,
                                                                            appleSignin, appleText, btnForgotPassword,
                                                                            btnLogin, btnSignup, edtPassword, edtUsername,
                                                                            passwordLayout, googleIcon, googleSignin,
                                                                            googleText, logo, root, divider1, divider2);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    setContentView(root);
                                                                    // A missing is_policy_accepted key counts as not
                                                                    // accepted, so the privacy dialog shows until true
                                                                    // is stored.
                                                                    if (!getPrefs().getBoolean("is_policy_accepted", false)) {
                                                                        new DialogHelper(this).showPrivacyPolicyDialog(this);
                                                                    }
                                                                    Context applicationContext = getApplicationContext();
                                                                    Intrinsics.checkNotNullExpressionValue(applicationContext,
                                                                            "getApplicationContext(...)");
                                                                    // Clears the local database every time the sign-in
                                                                    // screen is created, so data from an earlier account
                                                                    // does not remain.
                                                                    new DBRepository(applicationContext).clearDb();
                                                                    MultiLayoutBinding signupBinding = this.binding;
                                                                    Intrinsics.checkNotNull(signupBinding);
                                                                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY; the signup
                                                                    // string is rendered as styled text.
                                                                    Spanned spanned = Html.fromHtml(getString(R.string.signup),
                                                                            0);
                                                                    signupBinding.detailText.setText(spanned);
                                                                    MultiLayoutBinding signInBinding = this.binding;
                                                                    Intrinsics.checkNotNull(signInBinding);
                                                                    TextView usernameView = (EditText) signInBinding.editor;
                                                                    InputFilter[] filters = new InputFilter[1];
                                                                    // Both input fields get the same
                                                                    // Utils.DEFAULT_OPTION instance, cast to
                                                                    // NameInputFilter. setFilters replaces any filters
                                                                    // the layout already set, such as a maximum length.
                                                                    NameInputFilter nameFilter = (NameInputFilter) (filters[0] = Utils.DEFAULT_OPTION);
                                                                    usernameView.setFilters(filters);
                                                                    TextView passwordView = (TextInputEditText) signInBinding.secondIndicator;
                                                                    passwordView.setFilters(new InputFilter[]{nameFilter});
                                                                    ((Button) signInBinding.contentView)
                                                                            .setOnClickListener(new ClickHandler(1, this, signInBinding));
                                                                    // Each SignInClickListener gets this activity and an
                                                                    // index from 0 to 4 that selects which action it
                                                                    // runs, one per clickable view.
                                                                    signInBinding.detailText.setOnClickListener(new SignInClickListener(this, 0));
                                                                    signInBinding.subtitleText.setOnClickListener(new SignInClickListener(this, 1));
                                                                    signInBinding.playerContainer.setOnClickListener(new SignInClickListener(this, 2));
                                                                    ((ImageView) signInBinding.footer)
                                                                            .setOnClickListener(new SignInClickListener(this, 3));
                                                                    ((LinearLayout) signInBinding.listContainer)
                                                                            .setOnClickListener(new SignInClickListener(this, 4));
                                                                    // The password field's keyboard action is handled by
                                                                    // EditorActionListener, which shares the same
                                                                    // binding as the login button handler.
                                                                    passwordView.setOnEditorActionListener(new EditorActionListener(signInBinding, 0));
                                                                    ((ConstraintLayout) signInBinding.header).setOnTouchListener(this);
                                                                    // Because the callback is tied to this activity as
                                                                    // lifecycle owner, it is removed automatically when
                                                                    // the activity is destroyed.
                                                                    getOnBackPressedDispatcher()
                                                                            .addCallback(this, new BackPressCallback(this, 1));
                                                                    // POST_NOTIFICATIONS is a runtime permission only
                                                                    // from API 33, so older versions skip the request.
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        Dexter.withContext(this)
                                                                                .withPermission("android.permission.POST_NOTIFICATIONS")
                                                                                .withListener(new PermissionRationaleListener()).onSameThread()
                                                                                .check();
                                                                    }
                                                                    // The normal exit point; reaching the code below
                                                                    // means one of the lookups returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the binding so this instance no longer references the destroyed view tree.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undoes exactly what onResume registers, using the same Lazy instances. No receiver or
        // auto-login listener stays attached while the screen is in the background.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
        manager.unregisterReceiver((SignInStatusReceiver) this.loginReceiver.getValue());
        manager.unregisterReceiver((SignInResultReceiver) this.registerReceiver.getValue());
        manager.unregisterReceiver((BroadcastReceiver) this.forceUpdateReceiver.getValue());
        FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
        // A stored null is mapped to an empty string, matching the key used when onResume set the
        // listener.
        String uuid = getPrefs().getString("uuid", "");
        firebaseUtil.removeAutoLoginListener(uuid != null ? uuid : "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
        // The SignInStatusReceiver held in loginReceiver listens for the register_result action,
        // and the SignInResultReceiver held in registerReceiver listens for login_result.
        manager.registerReceiver((SignInStatusReceiver) this.loginReceiver.getValue(), new IntentFilter("register_result"));
        manager.registerReceiver((SignInResultReceiver) this.registerReceiver.getValue(), new IntentFilter("login_result"));
        AppHelpers.registerReceiver("force_update_receiver", manager, (BroadcastReceiver) this.forceUpdateReceiver.getValue());
        FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
        // The listener gets only a weak reference, so it does not keep this activity from being
        // garbage-collected.
        WeakReference ref = new WeakReference<>(this);
        String uuid = getPrefs().getString("uuid", "");
        firebaseUtil.setAutoLoginListener(ref, uuid != null ? uuid : "");
        AppUtilKt.hideSystemBars(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Any touch on the header hides the keyboard; returning false leaves the event to normal
        // touch handling.
        Utils.hideCurrentKeyboard(this);
        return false;
    }
}
