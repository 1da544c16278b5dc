/*
 * Runs the main signed-in screen: a side drawer, a toolbar with notification and wallet actions, a
 * bottom bar that swaps fragments into one container, and a tabbed pager with a home page for each
 * of five known sports that is allowed. onCreate wires every view and listener, shows a
 * HomeFragment and builds the pager from whatever AppConstants.allowedCodes holds, then
 * loadDashboard refetches sports and states, refills the shared AppConstants lists and rebuilds
 * the pager. onResume registers the push receiver, which onPause removes, rereads the badge count
 * and consumes one-shot launch extras. Affiliate menu replies come back through onResponse2 by
 * request code, and logout clears stored teams, session and preferences before restarting at
 * login.
 */
package com.torlaro.android.activity;

import app.binding.MainScreenBinding3;

import app.contest.HomeFragment;
import app.contest.MatchFragment;
import app.contest.ProfileFragment;
import app.contest.ReferralFragment;

import app.model.AppTracker;
import app.model.MatchInfo;
import app.model.StateItem;
import app.model.UserSession;

import app.database.AsyncDeleter;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.BadgeHelper;
import app.util.WebServiceCaller;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import broadcast.LocalBroadcaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.R;
import com.torlaro.android.affilateProgram.AffilliateReferalDashBoradActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {

    /**
     * Static and assigned in onCreate, so it stays null until a MainActivity has been created.
     */
    public static ImageView toolbarLogo;
    public static MatchInfo appSettings;
    public static String selectedSport = "";
    public static AppTracker appTracker;
    /**
     * Assigned from the drawer header in onCreate. loadProfileImage and onResume both read it, so
     * they must run only after that assignment.
     */
    public static CircularImageView profileImage;
    /**
     * The badge number drawn by onCreateOptionsMenu. setNotificationCount changes it and then
     * invalidates the menu so the badge is redrawn.
     */
    private int notificationCount = 0;
    String TAG = "MainActivity";
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only updates
     * the badge while this screen is in the foreground.
     */
    BroadcastReceiver notificationReceiver;
    TextView userNameText, playerIdText;
    LinearLayout profileLayout;
    public MainScreenBinding3 binding;
    /**
     * Holds the dialog last built by showWalletDialog so that its button listeners can dismiss it.
     * Each call to showWalletDialog replaces it with a new one.
     */
    public Dialog walletDialog = null;

    /**
     * Built in onCreate with its drawer indicator disabled. It serves as the drawer listener so
     * that opening or closing the drawer rebuilds the options menu.
     */
    private ActionBarDrawerToggle drawerToggle;
                    /**
                     * Filled by onResponse2 for request code 0. Only its first element is read.
                     */
                    private JsonArray responseArray;
                    /**
                     * First step of the chained local cleanup run at logout. AsyncDeleter clears
                     * players, and only on success does truncatePlayerList go on to clear teams. A
                     * failure here is ignored and ends the chain, so the second clear never
                     * starts.
                     */
                    private void truncateMyTeamList() {
                    AsyncDeleter.getInstance().clearPlayers(new AsyncDeleter.ResultCallback2() {
                                        @Override
                                        public void onSuccess(Boolean result) {
                                                        AppUtils.logDebug(CreateTeamNewAcitvity.class.getName(), "::: truncateMyTeamList "    );
                                                        // Chaining here means team clearing starts only
                                                        // after player clearing has reported success.
                                                        truncatePlayerList();
                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                    });
                    }

                    /**
                     * Second step of the logout cleanup. It clears teams and only logs the result.
                     * Errors are dropped.
                     */
                    private void truncatePlayerList() {
                    AsyncDeleter.getInstance().clearTeams(new AsyncDeleter.ResultCallback2() {
                                        @Override
                                        public void onSuccess(Boolean result) {


                                                        AppUtils.logDebug(CreateTeamNewAcitvity.class.getName(), "::: truncatePlayerList "    );
                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                    });
                    }


    /**
     * Fetches sports and states with request code 0 through its own anonymous callback, so this
     * reply never reaches onResponse2. On status "200" it rebuilds AppConstants.allowedCodes from
     * the sports_type values and contestList from the state entries, in the order the server sent
     * them.
     */
    private void loadDashboard() {
                            String url = "https://sportsapp.example/webservices/dashboard/dashboard.php";
                new WebServiceCaller(this,url, 0, "", false, new WebServiceCaller.ResponseCallback() {
                                    @Override
                                    public void onResponse2(JsonObject response, int requestCode) {
                                                    try {
                                                    if (response.getString("status").equalsIgnoreCase("200")) {
                                                                    // Both shared lists are cleared before they are
                                                                    // refilled, so repeated calls replace the earlier
                                                                    // entries instead of adding duplicates.
                                                                    AppConstants.contestList.clear();
                                                                    AppConstants.allowedCodes.clear();
                                                                // contestList always starts with a placeholder entry
                                                                // of id 0, so real states begin at index 1. For
                                                                // example, three states in the reply give a list of
                                                                // four items.
                                                                AppConstants.contestList.add( new StateItem(0, "Select State", "Select State"));
                                                                JsonArray sportsArray = response.getJsonArray("sports");
                                                                for (int i = 0; i < sportsArray.length(); i++) {
                                                                                    JsonObject sportJson = sportsArray.getJsonObject(i);
                                                                    int id = sportJson.getInt("id");
                                                                    String sportsType = sportJson.getString("sports_type");
                                                                    AppConstants.allowedCodes.add(sportsType);
                                                                }
                                                                JsonArray stateArray = response.getJsonArray("state");
                                                                for (int i = 0; i < stateArray.length(); i++) {
                                                                                    JsonObject stateJson = stateArray.getJsonObject(i);
                                                                    int id = stateJson.getInt("id");
                                                                    String stateName = stateJson.getString("state");
                                                                    // The slug becomes the state code, and the state
                                                                    // name becomes the display name of the StateItem.
                                                                    String stateCode = stateJson.getString("slug");
                                                                    StateItem stateItem = new StateItem( id, stateName, stateCode);
                                                                                    AppConstants.contestList.add(stateItem);
                                                                }

                                                    }
                                                }
                                                catch (JsonException e) {
                                                    // The lists were cleared before the loops, so a
                                                    // parse failure partway through leaves them partly
                                                    // filled.
                                                    e.printStackTrace();
                                    }

                                                    // This sits outside the try. The pager is rebuilt
                                                    // after every reply, whatever its status or parse
                                                    // result, from whatever the lists hold at that
                                                    // point.
                                                    if (binding.viewPager != null) {
                                                    setupViewPager(binding.viewPager);
                                }
                            }

                }).execute();

}

    /**
     * Inflates a custom exit layout into an AlertDialog. The close button only dismisses it, while
     * the exit button finishes this activity. onBackPressed calls this when a HomeFragment is
     * showing.
     */
    private void showExitDialog() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_exit, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Button cancel = dialogView.findViewById(R.id.close_button);
        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                            // The local dialog is captured by this listener, which
                                            // is why the dialog is created before the buttons are
                                            // wired.
                                            dialog.cancel();
                                            dialog.dismiss();
                            }
        });
        Button btnExit = dialogView.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                            finish();
                            }
        });
        dialog.show();
}

    /**
     * Sets the toolbar title and shows a new fragment for the tapped bottom-bar item.
     * replaceFragment commits a replace and adds it to the back stack only for home. The block
     * below then replaces with the same instance again and always adds a back stack entry. An
     * unknown id leaves fragment null, and both steps are skipped.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
                    Fragment fragment = null;

        switch (item.getItemId()) {
                            case R.id.nav_home:
                                            binding.title.setText("Home");
                                            fragment = new HomeFragment();
                                            replaceFragment(fragment,true);
                                            break;
                            case R.id.nav_my_match:
                                            binding.title.setText("My Match ");
                                            fragment = new MatchFragment();
                                            replaceFragment(fragment,false);
                                            break;
                            case R.id.nav_reffrel:
                                            binding.title.setText("Refer & Earn");
                                            fragment = new ReferralFragment();
                                            replaceFragment(fragment,false);
                                            break;
                            case R.id.nav_myaccount:
                                            binding.title.setText("My Account");
                                            fragment = new ProfileFragment();
                                            replaceFragment(fragment,false);
                                            break;
        }

        if (fragment != null) {
                            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
        }
        // Returning true for every item means the tapped item is always marked as selected in the
        // bottom bar.
        return true;
}
    /**
     * Swaps the fragment in the container. isHome decides whether the transaction goes on the back
     * stack. Home from the bottom bar passes true, while the other bottom-bar items and
     * onBackPressed pass false.
     */
    private void replaceFragment(Fragment fragment, boolean isHome) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        if(isHome)
        {
            transaction.addToBackStack(null);
        }

        transaction.commit();
}

    /**
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again, and that is where the
     * count is actually drawn. The field is stored first, so it keeps the new value even if the
     * invalidate throws and the exception is swallowed.
     */
    private void setNotificationCount(int count) {
        try {
            this.notificationCount = count;
            invalidateOptionsMenu();
        } catch(  Exception e)
        {

        }
    }

    /**
     * Each sport's icon and text go to the tab of that sport's page, wherever setupViewPager
     * placed it.
     */
    private void setSportTabIcons()
    {
        // Each check uses the same condition that setupViewPager uses to add the page, so sportTab
        // is only ever asked for a title that is present.
        if( AppConstants.isAllowedCode("Cricket") ) {
            sportTab("Cricket").setIcon(R.drawable.ic_tab_cricket);
            sportTab("Cricket").setText("Cricket");
        }
        if( AppConstants.isAllowedCode("Football") ) {
            sportTab("Football").setIcon(R.drawable.ic_tab_football);
            sportTab("Football").setText("Football");
        }
        if( AppConstants.isAllowedCode("Kabaddi") ) {
            sportTab("Kabaddi").setIcon(R.drawable.ic_tab_boxing);
            sportTab("Kabaddi").setText("Kabaddi");
        }
        if( AppConstants.isAllowedCode("Basketball") ) {
            sportTab("Basketball").setIcon(R.drawable.ic_tab_basketball);
            sportTab("Basketball").setText("Basketball");
        }
        if( AppConstants.isAllowedCode("Hockey") ) {
            sportTab("Hockey").setIcon(R.drawable.ic_tab_hockey);
            sportTab("Hockey").setText("Hockey");
        }
    }
    /**
     * Finds a tab by a linear search for an exact match among page titles, then returns the tab at
     * that position. With pages Cricket and Hockey, sportTab("Hockey") skips position 0 and
     * returns tab 1. The loop has no bound, so the title must exist. The tabs must already mirror
     * the adapter, which setupWithViewPager in onCreate arranges.
     */
    private TabLayout.Tab sportTab(String sport) {
        PagerAdapter pages = binding.viewPager.getAdapter();
        int position = 0;
        while (!sport.equals(pages.getPageTitle(position))) position++;
        return binding.tabs.getTabAt(position);
    }

    /**
     * Builds a fresh adapter on every call. Pages are added only for Cricket, Football, Basketball,
     * Kabaddi and Hockey, in that order, and only when allowedCodes holds that sport. With no allowed
     * sport the pager gets an empty adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
                    // A new adapter replaces any earlier one. A rebuild after loadDashboard
                    // therefore discards the previous pages instead of adding to them.
                    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The tab strip ends up hidden in every case here, and only its mode depends on the count.
        // More than three allowed codes give scrollable tabs, two or three give fixed tabs, and
        // one or none leave the mode unchanged. The count includes every code in allowedCodes, not
        // only the five sports that get pages.
        binding.tabs.setVisibility(View.GONE);
        if (AppConstants.allowedCodes.size() > 1) {
                            binding.tabs.setVisibility(View.GONE);
                            if (AppConstants.allowedCodes.size() > 3) {
                                            binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                            } else {
                                            binding.tabs.setTabMode(TabLayout.MODE_FIXED);
                            }
        }
        if (AppConstants.isAllowedCode("Cricket")) {
                            adapter.addFragment(new HomeFragment(AppConstants.getCodeIndex("Cricket")), "Cricket");
        }

        if (AppConstants.isAllowedCode("Football")) {
                            // The page position and the index from getCodeIndex are separate
                            // values. For example, with only Basketball and Hockey among these
                            // five, Basketball is page 0 wherever it sits in allowedCodes.
                            adapter.addFragment(new HomeFragment(AppConstants.getCodeIndex("Football")), "Football");
        }
        if (AppConstants.isAllowedCode("Basketball")) {
                            adapter.addFragment(new HomeFragment(AppConstants.getCodeIndex("Basketball")), "Basketball");
        }
        if (AppConstants.isAllowedCode("Kabaddi")) {
                            adapter.addFragment(new HomeFragment(AppConstants.getCodeIndex("Kabaddi")), "Kabaddi");
        }
        if (AppConstants.isAllowedCode("Hockey")) {
                            adapter.addFragment(new HomeFragment(AppConstants.getCodeIndex("Hockey")), "Hockey");
        }
        // Setting the adapter makes the linked TabLayout rebuild its tabs from the page titles.
        // setSportTabIcons then finds and decorates those tabs by title.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setSportTabIcons();
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment extends together, so index
     * i of each list describes page i. getCount comes from the fragment list. The fragments are
     * created up front and getItem hands them back instead of building them on demand.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
                        private List fragmentList = new ArrayList<>();
                        private List titleList = new ArrayList<>();
                        public TabPagerAdapter(FragmentManager fm) {
                                        super(fm);
                        }
                        @Override
                        public int getCount() {
                                        return fragmentList.size();
                        }
                        @Override
                        public CharSequence getPageTitle(int position) {
                                        return (CharSequence) titleList.get(position);
                        }
                        @Override
                        public Fragment getItem(int position) {
                                        return  (Fragment) fragmentList.get(position);
                            }
                        /**
                         * The order of calls here is the page order, and each title is what
                         * sportTab and the page-change listener later read.
                         */
                        public void addFragment(Fragment fragment, String title) {
                            fragmentList.add(fragment);
                                        titleList.add(title);
                        }
                }

    /**
     * Static, so it works on the header image stored by the most recent onCreate. An empty photo
     * URL leaves the current image untouched. The profile drawable shows while the photo loads and
     * also replaces a failed load, and fit() scales the photo to the view's measured size.
     */
    public static void loadProfileImage() {
        if (!UserSession.getInstance().getPhoto().isEmpty()) {
            Picasso.get()
                .load(UserSession.getInstance().getPhoto())
                                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .fit().into(profileImage);
        }

    }

    /**
     * Builds a fresh dialog without a title from the UserSession amounts each time it opens, so
     * the figures match the session at that moment. It opens from the toolbar cash action and from
     * iconB.
     */
    public void showWalletDialog() {
                    walletDialog = new Dialog(this);
        walletDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        walletDialog.setContentView(R.layout.dialog_my_wallet);
        TextView textTotalBalance = (TextView) walletDialog.findViewById(R.id.text_total_balance);
        // Each of the five amounts is shown as the getter returns it, with a currency symbol and a
        // space in front.
        textTotalBalance.setText( "\u20b9 " + UserSession.getInstance().getTotalBalance() );
        TextView textCashBonus = (TextView) walletDialog.findViewById(R.id.text_cash_bonus);
        textCashBonus.setText( "\u20b9 " + UserSession.getInstance().getCashBonus() );
        TextView textReferral = (TextView) walletDialog.findViewById(R.id.text_referral);
        textReferral.setText( "\u20b9 " + UserSession.getInstance().getReferralCash() );
        TextView textAddCash = (TextView) walletDialog.findViewById(R.id.text_add_cash);
        textAddCash.setText( "\u20b9 " + UserSession.getInstance().getAddCash() );
        TextView textTotalWinning = (TextView) walletDialog.findViewById(R.id.text_total_winning);
        textTotalWinning.setText( "\u20b9 " + UserSession.getInstance().getWinningAmount() );
        Button btnAddCash = (Button) walletDialog.findViewById(R.id.btnAddCash);
        btnAddCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                        // The dialog is dismissed before AddCashActivity starts.
                                        // That activity gets an empty amount and "MainActivity" as
                                        // its from extra, and the slide animation pair applies to
                                        // this transition.
                                        walletDialog.dismiss();
                                        Intent intent = new Intent(MainActivity.this, AddCashActivity.class);
                                        intent.putExtra("amount", "");
                                        intent.putExtra("from", "MainActivity");
                                        startActivity( intent );
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                        }
        });
        Button btnCancel = (Button) walletDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                        // Cancel only dismisses the dialog. walletDialog still
                                        // holds this dialog until the next showWalletDialog call.
                                        walletDialog.dismiss();
                        }
                });
                walletDialog.show();
        }

        /**
         * Callback for WebServiceCaller requests that pass this activity. In the code here, only
         * the affiliate menu item does so, with request code 1. A null object, or any code other
         * than 0 or 1, is ignored.
         */
        @Override
        public void onResponse2(JsonObject jsonObject,int requestCode) {
                    if (requestCode ==0 && jsonObject != null) {
                    try {
                                            responseArray = jsonObject.getJsonArray("response");
                                            // Code 0 copies id, name, email and phone from the
                                            // first element of the response array into the
                                            // UserSession singleton. A missing key stops the copy
                                            // partway, and the failure is only logged.
                                            JsonObject obj = responseArray.getJsonObject(0);
                        String userId = obj.getString("user_id");
                                            String name = obj.getString("name");
                                            String email = obj.getString("email");
                                            String phone = obj.getString("phone");
                                            UserSession.getInstance().setUserId(userId);
                                            UserSession.getInstance().setName(name);
                                            UserSession.getInstance().setEmail(email);
                                            UserSession.getInstance().setPhone(phone);
                                        }
                                        catch (JsonException e) {
                                            e.printStackTrace();
                    }
        }
                    else if (requestCode ==1 && jsonObject != null) {
                                    try {
                                                    String status =  jsonObject.getString("status");
                                                    // Routing depends only on is_affiliate_user. True
                                                    // opens the affiliate dashboard and false opens the
                                                    // program page. A missing key throws and is only
                                                    // logged, so no screen opens.
                                                    boolean isAffiliate = jsonObject.getBoolean("is_affiliate_user");
                                                    if(isAffiliate){
                                                                    Intent intent = new Intent(MainActivity.this , AffilliateReferalDashBoradActivity.class);
                                                                    startActivity(intent);
                                                    }else {
                                                                    Intent intent = new Intent(MainActivity.this , Affiliate_Program.class);
                                                                    startActivity(intent);

                                                    }

                                    }
                                    catch (JsonException e) {
                                                    e.printStackTrace();
                                    }

                    }
        }


        /**
         * super is never called, so back never pops the fragment back stack or closes the activity
         * by itself. It either shows a new HomeFragment or asks for confirmation through the exit
         * dialog.
         */
        @Override
        public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!(fragment instanceof HomeFragment)) {
                            // If the current fragment is not the HomeFragment, navigate to HomeFragment
                            HomeFragment homeFragment = new HomeFragment();
                            // Home is shown here without a back stack entry. The bottom bar's home
                            // item is checked by hand because setChecked does not go through the
                            // bottom bar's selection listener.
                            replaceFragment(homeFragment,false);
                            binding.bottomNav.getMenu().findItem(R.id.nav_home).setChecked(true);
        } else {
                            // If already on the HomeFragment, ask before exiting
                            showExitDialog();
        }

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The binding must be inflated and set as the content view before any of its views
                // are used. setSupportActionBar must come before both getSupportActionBar calls
                // below, so that they act on the toolbar's action bar.
                binding = MainScreenBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        toolbarLogo = (ImageView) findViewById(R.id.toolbar_logo);
        // Does the same guarded image load as loadProfileImage, but into the toolbar avatar
        // instead of the drawer header image.
        if (!UserSession.getInstance().getPhoto().isEmpty()) {
            Picasso.get()
                .load(UserSession.getInstance().getPhoto())
                                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .fit().into(binding.avatar);
        }

        binding.iconB.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                            showWalletDialog();
                            }
        });
        AppUtils.requestNotificationPermission(this);
        HomeFragment homeFragment = new HomeFragment();
        // This first HomeFragment goes onto the back stack, unlike the one that onBackPressed
        // shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment).addToBackStack(null).commit();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Expects the navigation view to have at least two children. Both are captured as final
        // locals for the layout listener below.
        final View firstChild = binding.navigationView.getChildAt(0);
        final View secondChild = binding.navigationView.getChildAt(1);
        // Pad the first child so the second child does not cover its content.
        secondChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                            // Runs on every layout pass, so the padding follows
                                            // any change in the second child's height. For
                                            // example, a second child measured at 80 px gives the
                                            // first child 80 px of bottom padding.
                                            firstChild.setPadding(0, 0, 0, secondChild.getMeasuredHeight());
                            }
        });
        // Tapping the subtitle logs out. Stored players and teams are cleared in the background,
        // the chat SDK user is reset, the login_logout preferences and the session are cleared,
        // and LoginActivity starts in a new task that replaces the old one, so back cannot return
        // here. The database clearing is asynchronous and may still be running when the login
        // screen appears.
        binding.subtitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                            truncateMyTeamList();
                                            Freshchat.resetUser(view.getContext());
                                            AppUtils.clearPreferences("login_logout");
                                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                            UserSession.clearSession();
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);

                            }
        });
        // The app's version name is written into the binding's userName view as "Version : " plus
        // the name. A failed package lookup is only logged and leaves the text unchanged.
        try {
            PackageInfo packageInfo = getPackageManager()
                .getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            binding.userName.setText("Version : " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Opening or closing the drawer invalidates the options menu so that it is rebuilt, badge
        // included.
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close ) {
                            @Override
                            public void onDrawerClosed(View view) {
                                            invalidateOptionsMenu();
                                        }
                            @Override
                            public void onDrawerOpened(View drawerView) {
                                            invalidateOptionsMenu();
                                        }
        };
        // With the indicator disabled, the avatar and toolbar navigation listeners below open and
        // close the left drawer by hand, each toggling on the drawer's current state.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();
        // A null tint list keeps the drawer menu icons in their own colours instead of a single
        // tint.
        binding.navigationView.setItemIconTintList(null);
        binding.avatar.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                            if (binding.drawer.isDrawerOpen(Gravity.LEFT)) {
                                                            binding.drawer.closeDrawer(Gravity.LEFT);
                                            } else {
                                                            binding.drawer.openDrawer(Gravity.LEFT);
                                            }
                                        }

        });
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                            if (binding.drawer.isDrawerOpen(Gravity.LEFT)) {
                                                            binding.drawer.closeDrawer(Gravity.LEFT);
                                            } else {
                                                            binding.drawer.openDrawer(Gravity.LEFT);
                                            }

                                        }
                        });
                        // Header views are looked up once here. onResume writes into userNameText,
                        // playerIdText and profileImage, and the activity lifecycle guarantees
                        // this runs before the first resume.
                        View header = binding.navigationView.getHeaderView(0);
        userNameText = header.findViewById(R.id.userName);
        playerIdText = header.findViewById(R.id.userId);
        profileLayout = header.findViewById( R.id.profile_layout);
        profileImage = (CircularImageView) header.findViewById( R.id.profile_image);
        // profileImage was assigned just above, which this static loader depends on.
        loadProfileImage();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }
                            @Override
                            public void onPageScrollStateChanged(int arg0) {
                            }
                            @Override
                            public void onPageSelected(int position) {
                                            // The title of the selected page becomes
                                            // AppConstants.appName. For example, moving to the
                                            // page titled "Football" sets it to "Football".
                                            String appName = String.valueOf(binding.viewPager.getAdapter().getPageTitle(position));
                                            AppConstants.appName = appName;
                                            }
        });
        // Linking the tabs before setupViewPager means every later setAdapter rebuilds the tabs
        // from the page titles.
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.headerLayout.setVisibility(View.GONE);
        binding.title.setVisibility(View.VISIBLE);
        binding.bottomNav.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected);
        // Each drawer item opens its screen, and the drawer closes afterwards. Returning false
        // leaves no drawer item shown as selected. An unknown id only closes the drawer.
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                            @Override
                            public boolean onNavigationItemSelected(MenuItem menuItem) {
                                            Intent intent;
                                            switch (menuItem.getItemId()) {
                                                        case R.id.my_cash:
                                                                // Only the cash item resets the shared
                                                                // selectedSport, and it resets it to an empty
                                                                // string.
                                                                selectedSport = "";
                                                                intent = new Intent(MainActivity.this, WalletActivity.class);
                                                                startActivity(intent);
                                                                break;

                                                        case R.id.menu_contact:
                                                                intent = new Intent(MainActivity.this, SupportActivity.class);
                                                                startActivity(intent);
                                                                break;
                                                        case R.id.menu_rate_app:
                                                                intent = new Intent(MainActivity.this, ReferEarnActivity.class);
                                                                startActivity(intent);
                                                                break;

                                                        case R.id.menu_pointSystem:
                                                                intent = new Intent( MainActivity.this, LeaderBoardActivity.class);
                                                                startActivity(intent);
                                                                break;
                                                        case R.id.menu_leaderBoard:
                                                                intent = new Intent(MainActivity.this, RankingActivity.class);
                                                                startActivity(intent);
                                                                break;
                                                        case R.id.menu_wallet_faq:
                                                                intent = new Intent(MainActivity.this, BrowsePageActivity.class);
                                                                intent.putExtra("title", "FAQ");
                                                                intent.putExtra("url", AppConstants.faqUrl);
                                                                startActivity(intent);
                                                                break;
                                                        case R.id.menu_legality:
                                                                intent = new Intent(MainActivity.this, BrowsePageActivity.class);
                                                                intent.putExtra("title", getResources().getString(R.string.menu_legality));
                                                                intent.putExtra("url", AppConstants.legalityUrl);
                                                                startActivity(intent);
                                                                break;
                                                        case R.id.menu_reference_code:
                                                                intent = new Intent( MainActivity.this, BrowsePageActivity.class);
                                                                intent.putExtra("title", getResources().getString(R.string.menu_point_system) );
                                                                intent.putExtra("url", "https://sportsapp.example/point-system");
                                                                startActivity(intent);
                                                                break;

                                                        case R.id.menu_policies:
                                                                intent = new Intent(MainActivity.this, PrivacyPolicy.class );
                                                                intent.putExtra("title", "Policies");
                                                                startActivity(intent);
                                                                break;
                                                        case R.id.menu_verify:
                                                                intent = new Intent(MainActivity.this, VerifyActivity.class );
                                                                // The verify screen starts with NEW_TASK and
                                                                // CLEAR_TOP added to its intent, unlike the other
                                                                // drawer items.
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                startActivity(intent);
                                                                break;
                                                        case R.id.menu_affiliate_program:
                                                                String status = "user_id="+ UserSession.getInstance().getUserId();
                                                                // The request uses code 1 and passes this activity
                                                                // as the callback, so the screen to open is chosen
                                                                // later in onResponse2 from the reply. The user_id
                                                                // comes from the session.
                                                                new WebServiceCaller(MainActivity.this, "https://sportsapp.example/webservices/affiliate_reports/get_affiliate_status.php?" +status, 1, "", true, MainActivity.this).execute();


                                                        }
                                            binding.drawer.closeDrawers();
                                            return false;
                                        }
        });
        binding.drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        profileLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                            binding.drawer.closeDrawers();

                                            Intent  intent = new Intent(MainActivity.this, EditProfile.class);
                                            startActivity(intent);

                            }
        });
        // Only the pushNotification action is handled. The count comes from the NOTIFICATION_COUNT
        // preferences, not from the broadcast itself, and defaults to 0 when absent.
        notificationReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                            if (intent.getAction().equals("pushNotification")) {
                                                        SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_COUNT", Context.MODE_PRIVATE);
                                                        int notificationCount = sharedPreferences.getInt("notificationCount", 0);
                                                        setNotificationCount(notificationCount);
                                            }
                                        }
        };
        // Builds the pager immediately from whatever allowedCodes holds now. loadDashboard
        // rebuilds it once its reply arrives.
        setupViewPager(binding.viewPager);
        loadDashboard();
            AppUtils.hideKeyboard(this, new View(this));
        }

    /**
     * The notification action's icon must be a LayerDrawable for the cast and for BadgeHelper to
     * draw notificationCount on it. This runs again after every invalidateOptionsMenu, which is
     * how the badge gets refreshed.
     */
    @Override
            public boolean onCreateOptionsMenu(Menu menu) {
                            getMenuInflater().inflate(R.menu.menu_home,menu);
            MenuItem notificationItem = menu.findItem(R.id.action_settlements);
            MenuItem cashItem = menu.findItem(R.id.action_my_cash);
            LayerDrawable icon = (LayerDrawable) notificationItem.getIcon();
            BadgeHelper.setBadgeCount(this, icon, notificationCount);
            return true;
    }

    @Override
            protected void onDestroy() {
            super.onDestroy();
        // The receiver was already unregistered in onPause, which runs before destruction. Nulling
        // the field here drops the reference.
        notificationReceiver = null;

    }

    /**
     * After a handled action, the call still falls through to super, and its result is returned.
     * The home button goes to the custom onBackPressed instead of the default up navigation.
     */
    @Override
            public boolean onOptionsItemSelected(MenuItem item) {
            // Handle item selection
            switch (item.getItemId()) {
                            case R.id.action_settlements:
                                            Intent intent = new Intent(MainActivity.this, NotificationActivity.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                            break;

                            case android.R.id.home:
                                            onBackPressed();
                                            break;
                            case R.id.action_my_cash:
                                            showWalletDialog();
                                            break;


            }
            return super.onOptionsItemSelected(item);
    }

    @Override
            protected void onPause() {
            super.onPause();
            // Pairs with the registration in onResume, so registrations do not pile up across
            // pause and resume cycles.
            LocalBroadcaster.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    /**
     * Runs after onCreate and on every return to this screen. The badge count is reread because
     * broadcasts sent while paused never reach the receiver. Launch extras are removed from the
     * activity's intent after use, so each one opens its screen at most once.
     */
    @Override
            protected void onResume() {
            super.onResume();
            LocalBroadcaster.getInstance(this).registerReceiver(notificationReceiver,new IntentFilter("pushNotification"));
            SharedPreferences sharedPreferences = getSharedPreferences("NOTIFICATION_COUNT", Context.MODE_PRIVATE);
            int notificationCount = sharedPreferences.getInt("notificationCount", 0);
            setNotificationCount(notificationCount);
            // A blank or whitespace-only name leaves the header's existing text in place.
            if( UserSession.getInstance().getName().trim().length() > 0) {
                            userNameText.setText(UserSession.getInstance().getName());
            }
            // The player ID label shows the session user id passed through AppUtils.toTitleCase,
            // after the "Player ID: " prefix.
            playerIdText.setText( "Player ID: "  + AppUtils.toTitleCase(UserSession.getInstance().getUserId() ) );
            if( getIntent().hasExtra("invite_code" ) ) {
                            Intent intent = new Intent(MainActivity.this, InviteContestActivity.class);
                            // The invite code is copied into the new intent before the extra is
                            // removed from this activity's intent.
                            intent.putExtra("invite_code", getIntent().getStringExtra("invite_code") );
                            getIntent().removeExtra("invite_code");
                            startActivity(intent);
            }
            if( getIntent().hasExtra("isAddCash" )) {
                            Intent cashIntent = new Intent(MainActivity.this, AddCashActivity.class);
                            // The isAddCash extra only acts as a flag: its value is never read,
                            // and AddCashActivity starts without extras.
                            getIntent().removeExtra("isAddCash");
                            startActivity(cashIntent);
                            overridePendingTransition(com.torlaro.android.R.anim.slide_from_right, com.torlaro.android.R.anim.slide_to_left);
            }
            if( getIntent().hasExtra("isReferNow" ) ) {
                            Intent cashIntent = new Intent(MainActivity.this, ReferEarnActivity.class);
                            getIntent().removeExtra("isReferNow" );
                            startActivity(cashIntent);
                            overridePendingTransition(com.torlaro.android.R.anim.slide_from_right, com.torlaro.android.R.anim.slide_to_left);
            }

            // The listener is set again on every resume. The drawer header image opens the profile
            // editor with the slide animation pair.
            profileImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent( MainActivity.this, EditProfile.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        }
            });
    }

}
