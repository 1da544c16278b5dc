/*
 * Shows the user's referral code and offers ways to share a referral message. onCreate wires the
 * buttons, appends the stored referral id to referralUrlPrefix and then calls
 * fetchReferralDetails, whose reply arrives in onResponse2. A reply with status 200 fills the
 * texts, stores shareMessage and howItWorks, saves the returned code in UserSession and starts
 * createDynamicLink, which later sets deepLink. The share handlers put deepLink in place of
 * "DYNAMIC_LINK" in shareMessage, so they depend on that reply and on the link having been built.
 */
package com.torlaro.android.activity;

import app.binding.ProfileScreenBinding;

import dynamiclink.DynamicLinkBuilder;
import dynamiclink.DynamicLinkBuilder2;
import dynamiclink.DynamicLinkResult;

import json.JsonException;
import json.JsonObject;

import app.model.UserSession;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlaro.android.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class ReferEarnActivity extends AppCompatActivity implements View.OnClickListener, WebServiceCaller.ResponseCallback {
    ProfileScreenBinding binding;
    /**
     * After onCreate this holds the full referral URL, and createDynamicLink passes it to setLink
     * as the link target.
     */
    private String referralCount, referralUrlPrefix = "http://app-server.example/?referral_code=";
    private String dynamicLinkDomain = "app-links.example";
    /**
     * Template from the server's "share_msg", holding a "DYNAMIC_LINK" placeholder; it stays null
     * until a status-200 reply is handled.
     */
    private String shareMessage;
    private String howItWorks;
    /**
     * Stays null until a short link is built; "" + null then puts the text "null" into a shared
     * message.
     */
    Uri deepLink;

    private void shareToWhatsApp(String referralMessage) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent
                .putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, referralMessage);
        // Checking first for an app that can take the intent means a missing WhatsApp shows a
        // toast instead of startActivity failing.
        if (whatsappIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(ReferEarnActivity.this, "Please install whatsapp first.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.startActivity(whatsappIntent);
    }

    private void fetchReferralDetails() {
        String paramUrl;

        // The user id is added to the query string as it is, with no encoding.
        paramUrl = "user_id=" + UserSession.getInstance().getUserId();

        // Passes this activity as the callback, so the JSON reply is handled in onResponse2.
        new WebServiceCaller(
                ReferEarnActivity.this,
                "https://app-server.example/webservices/referrals/get_referral_details.php?" + paramUrl,
                0,
                "",
                true,
                this).execute();
    }


    // Builds a short dynamic link for the referral URL and keeps it in deepLink.
    void createDynamicLink(String referralCode, String imageUrl, String title, int otherPlatformFallback, int fallBackMinVersion, String fallBackUrl) {
        // The short link is built asynchronously. Passing the activity to addOnCompleteListener
        // ties the listener to its lifecycle, so the result is delivered on the main thread.
        DynamicLinkBuilder2.getInstance()
                .createDynamicLink()
                .setDomain(dynamicLinkDomain)
                .setSocialTags(new DynamicLinkBuilder.SocialTagsSection.SocialTagsBuilder()
                        .setMinimumVersion(otherPlatformFallback)
                        .setFallbackUri(Uri.parse(referralCode))
                        .build()
                )
                .setAndroidParams(new DynamicLinkBuilder.AndroidParamsSection.AndroidParamsBuilder(fallBackUrl)
                        .setStoreId(title)
                        .setMinimumVersion("" + fallBackMinVersion)
                        .setFallbackUri(Uri.parse(imageUrl))
                        .build()
                )
                .setLink(Uri.parse(referralUrlPrefix))
                .buildShortLink()
                .addOnCompleteListener(ReferEarnActivity.this, new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                String entity = "", deepLink1 = "";
                // On failure the exception is only logged and deepLink keeps its earlier value,
                // which is null if no link was built before.
                if (task.isSuccessful()) {
                    deepLink = ((DynamicLinkResult) task.getResult()).getShortLink();
                    Log.e("deepLink 1 ", "" + deepLink);
                    ((DynamicLinkResult) task.getResult()).getPreviewLink();
                    deepLink1 = "" + deepLink;
                    entity = "deepLink 2 = ";
                } else {
                    AppUtils.logDebug("Short Dynamic link error", "" + task.getException());
                    deepLink1 = "" + task.getException();
                    entity = "deepLink 3 ";
                }
                Log.e(entity, deepLink1);
            }
        });
    }

    @Override
    public void onResponse2(JsonObject result, int returnResponseCode) {
        if (result != null) {
            try {
                String status = result.getString("status");
                String msg = result.getString("msg");
                // The status arrives as a string, so "200" is compared as text and not as a
                // number.
                if (status.equalsIgnoreCase("200")) {
                    binding.detailOneText.setText(result.getString("page_msg"));
                    howItWorks = result.getString("msg_how_it_works");
                    shareMessage = result.getString("share_msg");
                    String page_msg = result.getString("page_msg");
                    String referral_code = result.getString("referral_code");
                    // Saving the code lets the next onCreate show it at once and use it in
                    // referralUrlPrefix.
                    UserSession.getInstance().setReferralId(referral_code);
                    binding.nameText.setText(referral_code);
                    binding.summaryText.setText(page_msg);
                    String ios_store_url = result.getString("ios_app_id");

                    // referral_count has its own try block, so a missing key does not stop the
                    // dynamic link from being built.
                    try {
                        referralCount = result.getString("referral_count");
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                    // ios_app_id is passed as the title, which createDynamicLink hands to
                    // setStoreId; the other arguments are empty or zero.
                    createDynamicLink("", "", ios_store_url, 0, 0, "");
                    try {
                        new URL("http://app-server.example/adminpanel/banners/").toURI();
                    } catch (URISyntaxException | MalformedURLException  e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Log.e(">>>", ex.getMessage() + "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.caption_text) {
            showHowItWorksDialog(howItWorks);
        }
        if (id == R.id.avatar_image) {
            String referralMessage = shareMessage.replace("DYNAMIC_LINK", "" + deepLink);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
            sendIntent.putExtra(Intent.EXTRA_TEXT, referralMessage);
            Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
            startActivity(shareIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content before any of its views get
        // listeners below.
        binding = ProfileScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.captionText.setOnClickListener(this);
        binding.detailTwoText.setText(getString(R.string.signup_bonus_text));
        binding.avatarImage.setOnClickListener(this);
        // Shows the code saved by an earlier session at once, before the server replies.
        binding.nameText.setText(UserSession.getInstance().getReferralId());
        binding.secondaryAvatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String referralMessage = shareMessage.replace("DYNAMIC_LINK", "" + deepLink);
                launchWhatsAppShare(ReferEarnActivity.this, referralMessage);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent
                        .putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, referralMessage);
                Intent shareIntent = Intent.createChooser(whatsappIntent, "Share with");
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the code currently on screen, which is the server's referral_code once a
                // reply has been handled.
                AppUtils.copyToClipboard(ReferEarnActivity.this, binding.nameText.getText().toString());
            }
        });
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String referralMessage = shareMessage.replace("DYNAMIC_LINK", "" + deepLink);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
                sendIntent.putExtra(Intent.EXTRA_TEXT, referralMessage);
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);
            }
        });
        referralUrlPrefix = referralUrlPrefix + UserSession.getInstance().getReferralId();
        fetchReferralDetails();
        binding.bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReferEarnActivity.this, ReferEarnHistory.class);
                // Hands the current share template to the history screen; it is null if the reply
                // has not arrived yet.
                intent.putExtra("referralMessage", shareMessage);
                startActivity(intent);
            }
        });
        binding.badgeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String referralMessage = shareMessage.replace("DYNAMIC_LINK", "" + deepLink);
                launchWhatsAppShare(ReferEarnActivity.this, referralMessage);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent
                        .putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, referralMessage);
                Intent shareIntent = Intent.createChooser(whatsappIntent, "Share with");
            }
        });
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private shareToWhatsApp through an
     * activity instance.
     */
    static void launchWhatsAppShare(ReferEarnActivity activity, String message) {
        activity.shareToWhatsApp(message);
    }

    /**
     * Reads the private shareMessage of the given activity, which is null before a status-200
     * reply.
     */
    static String getShareMessage(ReferEarnActivity activity) {
        return activity.shareMessage;
    }

    /**
     * Shows the "how it works" text, rendered from HTML, in a dialog.
     *
     * @param message Message to be displayed inside the dialog.
     */
    private void showHowItWorksDialog(String message) {
        final Dialog dialog = new Dialog(ReferEarnActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);

        TextView howItWorksTextView = dialog.findViewById(R.id.msg_text);
        // API 24 added the flags overload of fromHtml; older versions use the single-argument
        // form. Prefixing "" turns the Spanned into a plain String, so the HTML formatting spans
        // are dropped.
        if (Build.VERSION.SDK_INT >= 24) {
            howItWorksTextView.setText("" + Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            howItWorksTextView.setText("" + Html.fromHtml(message));
        }

        dialog.show();
    }
}
