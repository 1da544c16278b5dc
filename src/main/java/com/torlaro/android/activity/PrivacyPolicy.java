/*
 * Shows a list of policy and information rows; tapping one opens BrowsePageActivity with a title
 * from string resources and a page URL as extras. The "title" extra only chooses between two rows:
 * "Points_System" shows itemLayout3 and hides itemLayout7, and any other value does the reverse.
 */
package com.torlaro.android.activity;

import app.binding.ToolbarListBinding;
import app.util.AppConstants;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torlaro.android.R;

public class PrivacyPolicy extends BaseActivity implements View.OnClickListener {

    ToolbarListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras holding a "title" string; with no extras, or no
        // title, getExtras() or the equals call below throws a NullPointerException.
        String title = getIntent().getExtras().getString("title");
        binding = ToolbarListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        // The toolbar title is fixed; the title extra never reaches the toolbar.
        binding.toolbar.setTitle("Policies");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon closes this screen and returns to the screen that started
                // it.
                PrivacyPolicy.this.finish();
            }
        });

        // Defaults are set first and then overridden, so both rows get an explicit visibility on
        // every path; with title "Points_System" the result is itemLayout7 gone and itemLayout3
        // visible.
        binding.itemLayout7.setVisibility(View.VISIBLE);
        binding.itemLayout3.setVisibility(View.GONE);
        if(title.equals("Points_System")){
            binding.itemLayout7.setVisibility(View.GONE);
            binding.itemLayout3.setVisibility(View.VISIBLE);
        }

        // One listener serves every row and tells them apart by view id in onClick; itemLayout3
        // gets no listener here.
        binding.itemLayout1.setOnClickListener(this);
        binding.itemLayout9.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.itemLayout10.setOnClickListener(this);
        binding.itemLayout8.setOnClickListener(this);
        binding.itemLayout2.setOnClickListener(this);
        binding.itemLayout4.setOnClickListener(this);
        binding.itemLayout6.setOnClickListener(this);
        binding.itemLayout5.setOnClickListener(this);
        binding.itemLayout7.setOnClickListener(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.toolbar_list;
    }

    @Override
    public void onClick(View view) {
        Intent i;
        // Each case builds the same kind of intent, a title string resource plus a URL, most taken
        // from AppConstants and three written inline. A view whose id matches no case opens
        // nothing.
        switch (view.getId()) {
            case R.id.item_layout_1:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.about_us));
                i.putExtra("url", AppConstants.aboutUrl);
                startActivity(i);
                break;
            case R.id.item_layout_10:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.responsible_gaming));
                i.putExtra("url", AppConstants.responsibleGamingUrl);
                startActivity(i);
                break;
            case R.id.item_layout_8:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.point_system));
                i.putExtra("url", "https://sportsapp.example/point-system");
                startActivity(i);
                break;
            case R.id.item_layout_7:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.football_point_system));
                i.putExtra("url", "https://www.gamesportal.example/football-points-system/?type=app");
                startActivity(i);
                break;
            case R.id.item_layout_9:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.kabaddi_point_system));
                i.putExtra("url", "https://www.gamesportal.example/kabaddi-points-system/?type=app");
                startActivity(i);
                break;
            case R.id.privacy_policy_layout:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.privacy_policy));
                i.putExtra("url", AppConstants.privacyUrl);
                startActivity(i);
                break;
            case R.id.refer_earn_layout:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.refenal_policy));
                i.putExtra("url", AppConstants.referralPolicyUrl);
                startActivity(i);
                break;
            case R.id.terms_conditions_layout:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.terms_conditions));
                i.putExtra("url", AppConstants.termsUrl);
                startActivity(i);
                break;
            case R.id.withdraw_layout:
                i = new Intent(this, BrowsePageActivity.class);
                i.putExtra("title", getResources().getString(R.string.withdraw_policy));
                i.putExtra("url", AppConstants.withdrawPolicyUrl);
                startActivity(i);
                break;

        }
    }
}
