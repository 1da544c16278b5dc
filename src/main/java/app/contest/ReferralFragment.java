/*
 * Shows the signed-in user's referral code, loads the referral texts from a web service and builds
 * a short invite link that goes into the shared message. onViewCreated wires the click handlers,
 * sets the referral URL to the session's referral id and starts fetchReferralDetails. onResponse
 * stores the how-it-works and share texts, updates the header views and then calls
 * createDynamicLink, whose callback sets dynamicLink. The share handlers read shareMessage and
 * dynamicLink, so they do nothing until the response has arrived, and they insert the link only
 * once the short link has been built.
 */
package app.contest;

import app.binding.ProfileHeaderBinding3;

import app.model.UserSession;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import json.JsonObject;

import dynamiclink.DynamicLinkBuilder;
import dynamiclink.DynamicLinkBuilder2;
import dynamiclink.DynamicLinkResult;

/**
 * Acts as the click listener for views routed to onClick and as the callback that receives the
 * referral-details response.
 */
public class ReferralFragment extends Fragment implements View.OnClickListener, WebServiceCaller.ResponseCallback {

    /**
     * Filled from msg_how_it_works in onResponse and null until then; showHowItWorksDialog returns
     * early while it is null.
     */
    private String howItWorksMessage;
    /**
     * Share template from share_msg; each share handler replaces the literal text DYNAMIC_LINK in
     * it with dynamicLink, and every handler returns early while this is null.
     */
    private String shareMessage;
    /**
     * Only the text up to and including the first '=' is kept; onViewCreated appends the referral
     * id, and the result is the deep link passed to createDynamicLink.
     */
    private String referralUrlPrefix = "http://fantasy-app.example/?referral_code=";
    private String referralCount;
    private String dynamicLinkDomain = "links.fantasy-app.example";
    ProfileHeaderBinding3 binding;
    /**
     * Set asynchronously by the short-link callback; until then it is null, and the handlers'
     * string concatenation inserts the text null in its place.
     */
    Uri dynamicLink;

    public ReferralFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ProfileHeaderBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // detailA is routed to the fragment's onClick, which opens the how-it-works dialog.
        binding.detailA.setOnClickListener(this);
        binding.footer.setText(getString(R.string.claim_credit));
        // A View keeps only one click listener, so the anonymous listener set on avatar further
        // down replaces this one; taps on avatar open the share chooser.
        binding.avatar.setOnClickListener(this);
        // Shows the cached referral id at once; onResponse overwrites it with the code the server
        // returns.
        binding.title.setText(UserSession.getInstance().getReferralId());
        binding.avatarBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMessage == null) {
                    return;
                }
                // String.replace substitutes every occurrence of DYNAMIC_LINK, not only the first.
                String message = shareMessage.replace("DYNAMIC_LINK", dynamicLink + "");
                shareViaWhatsApp(message);

            }
        });
        binding.subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the title shows at that moment, which is the session's id or the
                // code from the latest response.
                AppUtils.copyToClipboard(getActivity(), binding.title.getText().toString());
            }
        });
        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMessage == null) {
                    return;
                }
                String message = shareMessage.replace("DYNAMIC_LINK", dynamicLink + "");

                // Plain share: the chooser offers every app that accepts text/plain.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(intent, "Share with"));

            }
        });
        referralUrlPrefix = referralUrlPrefix.substring(0, referralUrlPrefix.indexOf('=') + 1) + UserSession.getInstance().getReferralId();
        // Must follow the prefix update, because the response handler builds the dynamic link from
        // referralUrlPrefix.
        fetchReferralDetails();
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMessage == null) {
                    return;
                }
                String message = shareMessage.replace("DYNAMIC_LINK", dynamicLink + "");
                shareViaWhatsApp(message);
            }
        });
    }

    /**
     * Sends the session's user id; the answer is delivered to onResponse because this fragment is
     * passed as the callback.
     */
    private void fetchReferralDetails() {
        String query = "user_id=" + UserSession.getInstance().getUserId();

        WebServiceCaller m = new WebServiceCaller(getActivity(), "https://fantasy-app.example/webservices/referrals/get_referral_details.php?" + query, 0, "", true, this);
        m.execute();
    }
    /**
     * Targets one messaging app by package name; resolveActivity returns null when no installed
     * activity in that package handles the intent, and then a toast asks the user to install it
     * instead of launching anything.
     */
    private void shareViaWhatsApp(String message) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
         shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        if (shareIntent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), "Please install whatsapp first.", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(shareIntent);
    }

    /**
     * Builds a new dialog on every call and renders the text as HTML inside the referral_dialogue
     * layout.
     */
    private void showHowItWorksDialog(String titlet) {
        if (titlet == null) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.referral_dialogue);
        TextView title = dialog.findViewById(R.id.t2_1);
        // FROM_HTML_MODE_COMPACT exists only from API 24 on; older devices take the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title.setText(Html.fromHtml(titlet, Html.FROM_HTML_MODE_COMPACT));
        } else {
            title.setText(Html.fromHtml(titlet));
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only detail_a and share_now are handled; clicks from any other view routed here do
        // nothing.
        switch (v.getId()) {
            case R.id.detail_a:
                showHowItWorksDialog(howItWorksMessage);
                break;
            case R.id.share_now:
                if (shareMessage == null) {
                    break;
                }
                String message = shareMessage.replace("DYNAMIC_LINK", dynamicLink + "");

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(intent, "Share with"));
                break;
        }
    }

    /**
     * A status other than 200, compared as text ignoring case, shows the server's msg as a toast
     * instead.
     */
    @Override
    public void onResponse(JsonObject response, int statusID) {
        if (response != null) {
            // If any read throws, the exception is only logged and the following steps are
            // skipped, so fields assigned earlier keep their new values and the link may never be
            // built.
            try {
                String status = response.getString("status");
                String msg = response.getString("msg");
                if (status.equalsIgnoreCase("200")) {
                    String pageMsg = response.getString("page_msg");
                    binding.label.setText(pageMsg);
                    howItWorksMessage = response.getString("msg_how_it_works");
                    shareMessage = response.getString("share_msg");
                    String pageMessage = response.getString("page_msg");
                    String referralId = response.getString("referral_code");
                    // Saving the code in the session lets the next onViewCreated show it straight
                    // away.
                    UserSession.getInstance().setReferralId(referralId);
                    binding.title.setText(referralId);
                    binding.detailB.setText(pageMessage);
                    String iosAppId = response.getString("ios_app_id");
                    referralCount = response.getString("referral_count");
                    response.getInt("android_min_version");

                    // Only the iOS app id comes from the response; the other arguments are empty
                    // strings or zero.
                    createDynamicLink("", "", iosAppId, 0, 0, "");
                } else {
                    Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e(">>>", "" + e.getMessage());
            }
        }
    }
    // Builds the short invite link that replaces DYNAMIC_LINK in the share message
    void createDynamicLink(String tTitle, String tDescript, String _ios_app_id, int typErrorMsg, int min_version, String receiverUrl) {
        // Uses dynamicLinkDomain and the finished referralUrlPrefix; the short-link task reports
        // back bound to the activity, and on success dynamicLink is replaced while on failure it
        // keeps its previous value and the error is logged.
        DynamicLinkBuilder2.getInstance()
                .createDynamicLink()
                .setDomain(dynamicLinkDomain)
                .setSocialTags(new DynamicLinkBuilder.SocialTagsSection.SocialTagsBuilder()
                        .setMinimumVersion(typErrorMsg)
                        .setFallbackUri(Uri.parse(tTitle))
                        .build())
                .setAndroidParams(new DynamicLinkBuilder.AndroidParamsSection.AndroidParamsBuilder(receiverUrl)
                        .setStoreId(_ios_app_id)
                        .setMinimumVersion(min_version + "")
                        .setFallbackUri(Uri.parse(tDescript))
                        .build())
                .setLink(Uri.parse(referralUrlPrefix))
                .buildShortLink()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<DynamicLinkResult>() {
            @Override
            public void onComplete(Task<DynamicLinkResult> task) {
                if (task.isSuccessful()) {
                    dynamicLink = task.getResult().getShortLink();
                    Log.e("deepLink 1 ", "" + dynamicLink);
                    task.getResult().getPreviewLink();
                    Log.e("deepLink 2 = ", "" + dynamicLink);

                } else {
                    AppUtils.logDebug("Short Dynamic link error", task.getException() + "");
                    Log.e("deepLink 3 ", "" + task.getException());
                }
            }
        });
    }
}
