// Stand-in for Google Sign-In's entry point (Auth API): no account is signed in unless a test's own call sets one.
package auth;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import signin.SignInResult;

public final class GoogleAuth {

    public static final Object GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";

    public static final SignInApi GoogleSignInApi = new SignInApi();

    private static GoogleSignInAccount signedInAccount;

    private GoogleAuth() {
    }

    /** For tests: the account the next sign-in returns (null: none). */
    public static void setSignedInAccount(GoogleSignInAccount account) {
        signedInAccount = account;
    }

    public static final class SignInApi {

        public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(ACTION_SIGN_IN);
        }

        /**
         * The intent is ignored here, unlike Google Sign-In, which reads the result out of it; the
         * answer is whatever account a test last set.
         */
        public SignInResult getSignInResultFromIntent(Intent data) {
            GoogleSignInAccount account = signedInAccount;
            return account != null
                    ? new SignInResult(account, new Status(Status.SUCCESS))
                    : new SignInResult(null, new Status(Status.SIGN_IN_REQUIRED));
        }

        public PendingResult<Status> signOut(GoogleApiClient client) {
            signedInAccount = null;
            return new PendingResult<>(new Status(Status.SUCCESS));
        }
    }
}
