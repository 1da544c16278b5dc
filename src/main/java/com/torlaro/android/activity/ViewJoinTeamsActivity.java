/*
 * Shows one league's details and the teams that joined it, and lets the user preview a suggested
 * team or download the league's teams as a PDF. onCreate fills the header from the PaymentRequest
 * passed in the intent, starts a countdown ticker for some entry screens, and requests the joined
 * teams. WebServiceCaller responses come back to onResponse2 with a request type: 1 fills
 * joinedTeams and 3 fills dreamTeams and opens a PreviewFragment over the screen. Either type then
 * rebuilds the tab pager from those shared lists. The PDF download uses its own callback, and
 * DownloadPdfTask saves the file and opens a viewer.
 */
package com.torlaro.android.activity;

import app.binding.TabbedPageBinding;

import app.contests.LeaguePagerAdapter;
import app.contests.PreviewFragment;

import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.PaymentResponse;
import app.model.UserSession;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ListRecyclerAdapter;
import disposables.DisposableGroup;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.AvatarDrawable;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import app.api.ApiClient;
import callbacks.ValueConsumer;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ViewJoinTeamsActivity extends AppCompatActivity implements PreviewFragment.PanelListener, WebServiceCaller.ResponseCallback, View.OnClickListener, ListRecyclerAdapter.ItemClickListener {
    LeaguePagerAdapter pagerAdapter;
    String fromScreen;
    TabbedPageBinding binding;
    LinearLayoutManager layoutManager;
    ListRecyclerAdapter adapter;
    /**
     * Passed to the pager as its users-teams list.
     */
    ArrayList extraTeams=new ArrayList();
    /**
     * Filled by request-type-1 responses; fetchJoinedTeams does not clear it, so each such
     * response appends to what is already here.
     */
    private ArrayList joinedTeams = new ArrayList();
    private boolean isLoading = false;
    /**
     * Set when the joined-teams response has a status other than "200".
     */
    private boolean requestFailed = false;
    /**
     * Chosen by fetchJoinedTeams and handed to WebServiceCaller as its loader flag.
     */
    boolean showLoader=true;
    /**
     * Number of loaded joined teams whose joined_user_id equals the signed-in user; reset only by
     * fetchJoinedTeams("0").
     */
    int myTeamCount=0;
    /**
     * Filled by request-type-3 responses; its first entry is what the preview fragment shows.
     */
    public ArrayList dreamTeams=new ArrayList();
    private PaymentRequest leagueDetails;
    private TimeLeftFormatter timeFormatter;
    /**
     * MatchInfo handed to the pager; comes from the league when available, otherwise from
     * MainActivity.appSettings.
     */
    private MatchInfo sortOrder;
    /**
     * Holds the ticker subscriptions so onDestroy can stop them together.
     */
    private DisposableGroup disposables = new DisposableGroup();
    String sourceTag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabbedPageBinding.inflate(getLayoutInflater());
        View view = binding.getRootView();
        setContentView(view);
        timeFormatter = new TimeLeftFormatter();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Everything after this point reads leagueDetails, so the intent must carry a
            // PaymentRequest under "LeagueDetails".
            leagueDetails = (PaymentRequest) extras.getSerializable("LeagueDetails");
            fromScreen = extras.getString("from");
        }
        // The "from" extra picks what the header label shows: fixed text for "finish" and
        // "JoinedLiveFragment1", or a ticking countdown for "league" and "Game"; comparisons
        // ignore case.
        if(extras.getString("from", "").equalsIgnoreCase("finish")){
            binding.emptyText.setText("Completed");
        }
        if(extras.getString("from", "").equalsIgnoreCase("league")){
            disposables.add(
                    ApiClient.getInstance().ticker()
                            .subscribe(new ValueConsumer<Long>() {
                                @Override
                                public void accept(Long tick) {
                                    // Each tick recomputes the remaining time from the shared
                                    // tracker's start time, so the label keeps counting down while
                                    // the screen is open.
                                    String timeLeft = TimeLeftFormatter.formatTimeLeft(MainActivity.appTracker.getStartTime());
                                    binding.emptyText.setText(timeLeft);
                                }
                            })
            );
        }
        if(extras.getString("from", "").equalsIgnoreCase("JoinedLiveFragment1")){
            binding.emptyText.setText("Live");
        }
        if(extras.getString("from", "").equalsIgnoreCase("Game")){
            disposables.add(
                    ApiClient.getInstance().ticker()
                            .subscribe(new ValueConsumer<Long>() {
                                @Override
                                public void accept(Long tick) {
                                    // On the "Game" path the countdown is measured from the
                                    // league's own getPaymentMethod value instead of the shared
                                    // tracker.
                                    String timeLeft = TimeLeftFormatter.formatTimeLeft(leagueDetails.getPaymentMethod());
                                    binding.emptyText.setText(timeLeft);
                                }
                            })
            );
        }
        // Header labels show league values, with a symbol prefix on the amount fields.
        binding.actionButton.setText("\u20b9 " + leagueDetails.getProductCode());
        binding.hintText.setText("\u20b9 " + leagueDetails.getPayerMobile());
        binding.counterText .setText(leagueDetails.getMode() + " spots left");
        binding.errorText.setText(leagueDetails.getMaxRetries() + " Spots");
        binding.badgeText.setText("\u20b9 " + leagueDetails.getTransactionType());
        binding.valueText.setText( "Max Team : " +leagueDetails.getMaxTeams());
        binding.pageText.setText( leagueDetails.getBankCode());
        // The bar's maximum is the total spot count shown as "N Spots" just above.
        binding.progressBar.setMax(leagueDetails.getMaxRetries());

        // A null value and a thrown exception both fall back to the app-wide settings, so
        // sortOrder is never left unset here.
        try {
            sortOrder = leagueDetails.getPaymentInstrument();
            if (sortOrder == null) {
                sortOrder = MainActivity.appSettings;
            }
        } catch (Exception e) {
            sortOrder = MainActivity.appSettings;
        }
        // The back image closes this screen.
        binding.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });
        try{
            // The try/catch keeps a failing getter from stopping the rest of onCreate.
            binding.secondaryText.setText( (leagueDetails.getDiscount() + leagueDetails.getTaxAmount())+"% Bonus");
            // The bonus label is hidden whatever its value
            binding.secondaryText.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Filled spots are total spots minus spots left; for example 100 spots with 40 left gives
        // progress 60 of 100.
        int mode = leagueDetails.getMaxRetries() - leagueDetails.getMode();
        binding.progressBar.setProgress(mode);
        layoutManager = new LinearLayoutManager(this);
        // Rows use join_team_item with mode 1; this activity is both the binder (onItemBind) and
        // the item click listener.
        adapter = new ListRecyclerAdapter(joinedTeams, this, R.layout.join_team_item, this, 1);
        binding.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Starts the type-3 request; its response opens the preview fragment.
                fetchDreamTeams();
            }
        });
        binding.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Asks the server for the PDF of this league's teams, then downloads it.
                downloadTeamsPdf();
            }
        });
       // Passing "0" resets myTeamCount and shows the loader for this first load.
       fetchJoinedTeams("0");
    }

    @Override
    protected void onDestroy() {
        // Stopping the tickers here keeps their callbacks from writing to the binding after the
        // activity is gone.
        disposables.dispose();
        super.onDestroy();
    }
    private void setupPager(MatchInfo matchInfo, PaymentRequest paymentRequest, ArrayList joinedTeams, ArrayList usersTeams, String currentScreen, String type, String from) {
        // A new adapter is built on every call and replaces the previous one, so the tabs always
        // reflect the current contents of the lists.
        pagerAdapter = new LeaguePagerAdapter(getSupportFragmentManager(), matchInfo, paymentRequest, joinedTeams, usersTeams, currentScreen, type, from);
        binding.viewPager.setAdapter(pagerAdapter);
        // Links the tabs to the pager so tab titles and pages follow the new adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
    /**
     * PanelListener callback from the preview fragment; this screen takes no action on it.
     */
    @Override
    public void setToolbarVisible(boolean visible, int mode) {

    }
    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Uses request type 0 and its own callback, so this response never reaches onResponse2.
     */
    public void downloadTeamsPdf()
    {
        // The league is identified by getVersion, the same value fetchJoinedTeams sends as
        // league_id.
        String params = "user_id=" + UserSession.getInstance().getUserId() + "&league_id=" + leagueDetails.getVersion();
        new WebServiceCaller(this, "https://api.example/webservices/teams/download_teams_pdf.php?" + params, 0, "",true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int reqeustType) {
                try {
                    if (response.getString("status").equalsIgnoreCase("200")) {
                        // The download starts only when the permission call returns true;
                        // otherwise nothing is fetched in this pass.
                        if(AppUtils.requestWriteStoragePermission(ViewJoinTeamsActivity.this)) {
                            DownloadPdfTask downloadTask = new DownloadPdfTask();
                            String pdf = response.getString("pdf_path");
                            String pdfName = response.getString("pdf_path_name");
                            // The task takes the URL first and the file name second, matching
                            // params[0] and params[1] in doInBackground.
                            downloadTask.execute(pdf,pdfName);
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    @Override
    public void onItemBind(View view, List data, int position, int mode) {
        // Each row holds a PaymentResponse built in onResponse2: payer address is the team name
        // and product type is the photo URL.
        PaymentResponse my_teamObject = (PaymentResponse) data.get(position);
        LinearLayout top_leagues = (LinearLayout) view.findViewById(R.id.jointeam_main_layout);
        CircularImageView team_logo = (CircularImageView) view.findViewById(R.id.my_leagues_image);
        TextView team_session = (TextView) view.findViewById(R.id.my_leagues_session);
        TextView team = (TextView) view.findViewById(R.id.my_leagues_team);
        TextView team_vs = (TextView) view.findViewById(R.id.my_leagues_vs);
        int color = AppConfig.PALETTE.nextColor();
        // The avatar is the upper-cased first letter of the team name on the palette colour; a
        // blank name gives no avatar at all.
        final AvatarDrawable avatar = my_teamObject.getPayerAddress().trim().length() > 0 ? AvatarDrawable.builder().build(my_teamObject.getPayerAddress().substring(0, 1).toUpperCase(), color) : null;
        try {
            // The letter avatar stands in while the photo loads and if it fails; if Glide itself
            // throws, the avatar is set as the background instead.
            Glide.with(this).load(my_teamObject.getProductType()).placeholder(avatar).error(avatar).into(team_logo);
        } catch (Exception e) {
            team_logo.setBackgroundDrawable(avatar);
        }
        top_leagues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }



    @Override
    public void onResponse2(JsonObject response, int reqeustType) {
        try {
            // Type 1 is the joined-teams request and type 3 is the dream-team request; other types
            // skip straight to the pager rebuild.
            if (reqeustType == 1) {
                if (response.getString("status").equals("200")) {
                    JsonArray my_teams = response.getArray("teams");
                    for (int index = 0; index < my_teams.length(); ++index) {
                        JsonObject my_team = my_teams.getObject(index);
                        int team_id = my_team.getInt("team_id");
                        String photo = my_team.getString("photo");
                        String id = my_team.getString("id");
                        String username = my_team.getString("joined_user_id");
                        String user_team_name = my_team.getString("user_team_name");
                        String team_name = my_team.getString("user_team_name");
                        // Counts the signed-in user's own entries among the joined teams.
                        if(username.equalsIgnoreCase(UserSession.getInstance().getUserId())){
                            myTeamCount +=1;
                        }
                        // The constructor receives team_id, joined_user_id as the third argument
                        // and user_team_name as the fifth; the remaining fields are filled by the
                        // setters below.
                        PaymentResponse paymentResponse = new PaymentResponse(team_id, "", username, "", team_name, "", "", "", "", "", "", "", 0.0, "", "", "", false);
                        paymentResponse.setPayerAddress(user_team_name);
                        paymentResponse.setProductType(photo);
                        paymentResponse.setRedirect("");
                        // The row's own "id" is kept in the payee address, separately from
                        // team_id.
                        paymentResponse.setPayeeAddress(id);
                        paymentResponse.setCallbackToken("");
                        this.joinedTeams.add(paymentResponse);
                    }
                } else {
                    requestFailed = true;
                    // With nothing loaded yet, the tabs and pager are still made visible so the
                    // rebuilt pager has somewhere to show.
                    if (joinedTeams.size() == 0) {

                        binding.tabLayout.setVisibility(View.VISIBLE);
                        binding.viewPager.setVisibility(View.VISIBLE);

                    }
                }
            }else if(reqeustType == 3){
                if(response!= null) {
                    // The response is only null-checked here, not status-checked; a missing
                    // "teams" array throws and lands in the catch below.
                    JsonArray usersTeamsJson = response.getArray("teams");
                    for (int i = 0; i < usersTeamsJson.length(); ++i) {
                        JsonObject team = usersTeamsJson.getObject(i);
                        int teamId = team.getInt("id");
                        String team1Id = team.getString("match_id");
                        String team2Id = team.getString("user_id");
                        team.getString("modified");
                        String teamName = team.getString("team_name");
                        String captainId = team.getString("player_id");
                        team.getString("status");
                        String playerPhotos = team.getString("captain");
                        team.getString("captain_photo");
                        team.getString("vice_captain_photo");
                        String viceCaptainId = team.getString("vice_cap_id");
                        String captainRole = team.getString("vice_captain");
                        team.getString("captain_playing_role");
                        String wicketKeeeper = team.getString("wk");
                        String battsman = team.getString("bat");
                        String allRounder = team.getString("ar");
                        String bowler = team.getString("bowl");
                        String team1Name = team.getString("team1_short_name");
                        String team2Name = team.getString("team2_short_name");
                        String leagueId = team.getString("points");
                        String userId = team.getString("cap_id");
                        // Local names do not match their keys; in order the constructor gets id,
                        // match_id, user_id, team_name, player_id, captain, vice_captain, wk, bat,
                        // ar, bowl and points.
                        PaymentResponse dreamTeam = new PaymentResponse(teamId, team1Id,team2Id,"",teamName,captainId,playerPhotos,captainRole,wicketKeeeper,battsman,allRounder,bowler,0.0,"",leagueId,"",false);
                        // The payer address gets the literal text "user_name", not a value from
                        // the response.
                        dreamTeam.setPayerAddress("user_name");
                        dreamTeam.setTeam1ShortName(team1Name);
                        // team2_short_name goes into the cancel URL field, cap_id into redirect
                        // and vice_cap_id into the callback token.
                        dreamTeam.setCancelUrl(team2Name);
                        dreamTeam.setRedirect(userId);
                        dreamTeam.setCallbackToken(viceCaptainId);
                        this.dreamTeams.add(dreamTeam);
                    }

                    PaymentResponse dreamTeamData = (PaymentResponse) dreamTeams.get(0);
                    // The first dream team opens in a preview fragment, tagged as coming from
                    // "ViewJoinTeamsFragment" together with the entry screen.
                    PreviewFragment fragment = PreviewFragment.newInstanceForSlab(dreamTeamData, "ViewJoinTeamsFragment", fromScreen,sourceTag);
                    fragment.setListener(this);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    // Adding over android.R.id.content and pushing onto the back stack lets the
                    // back button slide the preview away and show this screen again.
                    transaction.add(android.R.id.content, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();

                }
            }
            // Runs after both request types, including a joined-teams failure, so the pager always
            // reflects the lists as they stand.
            setupPager(sortOrder, leagueDetails, joinedTeams, extraTeams, fromScreen,sourceTag, getIntent().getStringExtra("from"));
        }catch (Exception e){
            // A parse error stops the loop partway; teams added before it stay in the list, and
            // the pager is not rebuilt for this response.
            AppUtils.logDebug(">>>>>>>>>",e.toString());
        }
    }


    private void fetchJoinedTeams(String type) {
        // "0" means a fresh load with the loader and a reset count; any other value refreshes
        // quietly and keeps counting from the current total.
        if(type.equals("0")){
            myTeamCount=0;
            showLoader=true;
        }else{
            showLoader=false;
        }
        String leagueId = "" + leagueDetails.getVersion();
        String params = "league_id=" + leagueId +"&user_id=" + UserSession.getInstance().getUserId();
        // Request type 1 sends the response to onResponse2, which fills joinedTeams.
        new WebServiceCaller(this, "https://api.example/webservices/contests/get_join_teams.php?" + params, 1, "",showLoader, this).execute();
    }
    private void fetchDreamTeams() {
        // The dream team is looked up by MainActivity.selectedSport, sent as the match id; type 3
        // routes the result to onResponse2.
        String params="match_id="+MainActivity.selectedSport;
         new WebServiceCaller(this, "https://api.example/webservices/teams/get_dream_team.php?" + params, 3, "",true, this).execute();
    }
    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, so the dialog is
     * up for the whole download and is dismissed once it ends.
     */
    class DownloadPdfTask extends AsyncTask<String, Integer, Boolean> {
        ProgressDialog progressDialog;
        String logTag = "DownloadNewVersion";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ViewJoinTeamsActivity.this);
            // The dialog cannot be dismissed by back or by touch, so it stays up until
            // onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Downloading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            try {
                String downloadedLink = params[0];
                String filename = params[1];
                String extstoragedir = Environment.getExternalStorageDirectory().toString();
                File Downloadfolder = new File(extstoragedir, "Download");
                // The result of mkdir is ignored; an existing Download folder is used as is.
                Downloadfolder.mkdir();

                File fileName = new File(Downloadfolder, filename);
                String downloadFolderPath = Downloadfolder.getCanonicalPath() + File.separator;
                // Canonical paths resolve "..", so a name such as "../x.pdf" ends up outside
                // Download, fails this prefix test, and the task returns false without writing
                // anything.
                if (!fileName.getCanonicalPath().startsWith(downloadFolderPath)) {
                    AppUtils.logDebug(logTag, "Downloading Error: invalid file name");
                    return false;
                }
                // An existing file is kept, and the FileOutputStream below overwrites its
                // contents.
                fileName.createNewFile();
                URL url = new URL(downloadedLink);

              /*catches incoming bytes*/
                InputStream is;

              /*we're connecting to server*/
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();


              /*to save incoming bytes are stored in a file, creates streams*/
                is = urlConnection.getInputStream();
                FileOutputStream fos = new FileOutputStream(fileName);

              /*we store total length of file for counter*/
                int totalLength = urlConnection.getContentLength();
                int readBytes = 0;
                // Reads up to 1 MiB per call.
                int bufferSize = 1024 * 1024 * 1;
                byte[] data = new byte[bufferSize];
                int i;
                int percentage = 0;
                int current_percentage;


              /*we receive the file until server is done sending and send us -1*/
                while ((i = is.read(data)) > -1) {
                    readBytes += i;
                    // Percent done from bytes read against the reported length; for example 512
                    // KiB of 2048 KiB gives 25.
                    current_percentage = (readBytes * 100) / totalLength;
                    publishProgress(current_percentage);

                    // Remembers the last multiple of ten reached.
                    if (current_percentage % 10 == 0) {
                        if (percentage != current_percentage) {
                            percentage = current_percentage;
                        }
                    }
                    fos.write(data, 0, i);
                }
                fos.close();
                is.close();
                // The streams are closed first, so the viewer gets the complete file.
                openPdf(params[1]);

                return true;
            } catch (Exception e) {
                AppUtils.logDebug(logTag, "Downloading Error: " + e.getMessage());
                return false;
            }

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int current_percentage = values[0];
            String stringToDisplay;
            // Once the reported percentage passes 99 the message switches to "Finishing..."
            // instead of showing 100%.
            if (current_percentage > 99)
                stringToDisplay = "Finishing... ";
            else
                stringToDisplay = "Downloading... " + values[0] + "%";
            progressDialog.setMessage(stringToDisplay);
        }

        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            // The dialog is dismissed first, then a toast reports success or failure.
            progressDialog.dismiss();
            if (result) {
                Toast.makeText(ViewJoinTeamsActivity.this, "Downloaded successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ViewJoinTeamsActivity.this, "Error: Try Again", Toast.LENGTH_SHORT).show();
            }
        }
        public void openPdf(String file_name) {
            // Rebuilds the same Download-folder path that doInBackground wrote to.
            File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + file_name );

            Uri path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = FileProvider.getUriForFile(ViewJoinTeamsActivity.this, ViewJoinTeamsActivity.this.getPackageName() + ".com.torlaro.android.provider", file);
            } else {
                path = Uri.fromFile(file);
            }

            Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
            pdfOpenIntent.setDataAndType(path, "application/pdf");
            pdfOpenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Lets the PDF viewer read the content URI without holding storage permission itself.
            pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(pdfOpenIntent);
            } catch (ActivityNotFoundException e) {

                // Shown when no installed app handles the PDF.
                Toast.makeText(ViewJoinTeamsActivity.this,"No Application available to view PDF",Toast.LENGTH_SHORT).show();
            }
        }
    }


}
