/*
 * Shows the signed-in user's details from the UserSession singleton. onCreateView finds the views
 * and wires the edit and verify buttons to start their activities. onResume refills the texts and
 * photo each time, so changes made in those activities appear on return. The photo view is kept in
 * a static field so other classes can reach it. onDestroyView clears that field only while it
 * still points at this fragment's view.
 */
package app.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.UserSession;

import com.squareup.picasso.Picasso;
import com.torlaro.android.R;
import com.torlaro.android.activity.EditProfile;
import com.torlaro.android.activity.VerifyActivity;

/**
 * The "My Account" tab: the signed-in user's photo and details, with the ways to edit the profile
 * and to verify the account. EditProfile sets a newly uploaded photo into profileImageView.
 */
public class ProfileFragment extends Fragment {

    /**
     * Static and shared by every instance, so it holds the photo view of whichever instance last
     * ran onCreateView.
     */
    public static ImageView profileImageView;
    private TextView nameText, teamText, phoneText, emailText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        profileImageView = view.findViewById(R.id.profile_photo);
        nameText = view.findViewById(R.id.profile_name);
        teamText = view.findViewById(R.id.profile_team);
        phoneText = view.findViewById(R.id.profile_phone);
        emailText = view.findViewById(R.id.profile_email);
        view.findViewById(R.id.profile_edit).setOnClickListener(v -> startActivity(new Intent(getActivity(), EditProfile.class)));
        view.findViewById(R.id.profile_verify).setOnClickListener(v -> startActivity(new Intent(getActivity(), VerifyActivity.class)));
        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Compares by identity, so a reference another instance has since set is left alone.
        // Clearing it stops the static field from keeping a destroyed view alive.
        if (view != null && profileImageView == view.findViewById(R.id.profile_photo)) {
            profileImageView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so values changed while the fragment was hidden
        // are shown.
        UserSession user = UserSession.getInstance();
        nameText.setText(user.getName());
        teamText.setText(user.getTeamName());
        phoneText.setText(user.getPhone());
        emailText.setText(user.getEmail());
        // getPhoto must be non-null here. An empty value skips loading, so the view keeps whatever
        // image it already had.
        if (!user.getPhoto().isEmpty()) {
            // ic_profile shows while loading and on failure; fit scales the image to the view's
            // bounds.
            Picasso.get().load(user.getPhoto()).placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).fit().into(profileImageView);
        }
    }
}
