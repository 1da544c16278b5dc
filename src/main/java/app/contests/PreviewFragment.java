/*
 * Shows one saved fantasy team as player cards grouped into role rows, using a roster fetched from
 * a web service. The factory methods store the team and a source tag in the arguments, and
 * onCreate reads them back. onCreateView binds the header, starts a countdown subscription, resets
 * the counters and calls loadPlayers. onResponse2 builds the roster, picks out the team's players
 * by id, counts them per role and calls showPlayers, which puts each card into the small or large
 * row of its role. onViewCreated binds those rows, wires the back, edit and share buttons, and
 * sets the team name and total points.
 */
package app.contests;

import app.functions.Consumer;

import app.model.Player;
import app.model.SavedTeam;
import app.model.UserSession;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.disposables.CompositeDisposable;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import com.torlaro.android.MyApplication;
import com.torlaro.android.R;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.PlayerHistory;

import app.api.ApiClient;

import json.JsonArray;
import json.JsonObject;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreviewFragment extends Fragment  implements android.view.View.OnClickListener, WebServiceCaller.ResponseCallback {
    private String logTag="PreviewNewragment";
    private TextView teamNameView;
    private TextView teamOneView;
    private TextView teamTwoView;
    private TextView totalPointsView;
    private TextView statusViewA;
    private TextView statusViewB;
    private TextView statusViewC;
    private TextView dateView;
    private LinearLayout wicketKeeperSmallRow;
    private LinearLayout wicketKeeperLargeRow;
    private LinearLayout batterSmallRow;
    private LinearLayout batterLargeRow;
    private LinearLayout bowlerSmallRow;
    private LinearLayout bowlerLargeRow;
    private LinearLayout allRounderSmallRow;
    private LinearLayout allRounderLargeRow;
    /**
     * Full roster parsed from the latest response, held as Player objects in a raw List. It is
     * cleared at the start of each onResponse2, so a repeated response replaces it rather than
     * appending to it.
     */
    private List players = new ArrayList();
    /**
     * Holds the countdown subscription made in onCreateView. onDestroyView disposes it and swaps
     * in a new instance, so a re-created view has a live container to add its new subscription to.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set through setListener. onDetach calls it without a null check, so it has to be set before
     * the fragment detaches.
     */
    private PanelListener listener;
    private SavedTeam team;
    /**
     * The "from" argument. It decides whether the date is shown, whether Edit is hidden, where the
     * team name comes from and which event id loadPlayers sends.
     */
    private String source = "";

    /**
     * Running counts of cards given the team-one and team-two styling in showPlayers.
     */
    int teamOneCount = 0;
    int teamTwoCount = 0;
    /**
     * The team's own players, in the order their ids appear in the team's comma-separated id list.
     * Filled in onResponse2 and cleared in onCreateView.
     */
    List selectedPlayers = new ArrayList();
    /**
     * Totals of selected players per role, counted in onResponse2. showPlayers compares them with
     * the slot counters to split each role between a small and a large row.
     */
    private int batterCount = 0;
    private int allRounderCount = 0;
    private int bowlerCount = 0;
    private int wicketKeeperCount = 0;
    String matchType;
    String slabId;

    /**
     * Running position of the card being placed within its role. Incremented before each
     * placement, so the first card of a role sees 1.
     */
    int batterSlotCount = 0;
    int allRounderSlotCount = 0;
    int bowlerSlotCount = 0;
    int wicketKeeperSlotCount = 0;


    /**
     * Role codes compared case-insensitively with Player.getRole(). They must match the codes
     * onResponse2 assigns.
     */
    private String roleBatter ="BAT";
    private String roleAllRounder ="AR";
    private String roleBowler ="BOWL";
    private String roleWicketKeeper ="WK";

    private String roleCaptain = "C";


  /**
   * Same as newInstance, but it also stores a match type and slab id, which onCreate copies into
   * matchType and slabId.
   */
  public static PreviewFragment newInstanceForSlab(SavedTeam team, String from, String type, String slabId2) {
        Bundle args = new Bundle();
        PreviewFragment fragment = new PreviewFragment();
        args.putSerializable("describable_key", team);
        args.putString("from", from);
        args.putString("type", type);
        args.putString("slabid", slabId2);
        fragment.setArguments(args);
        return fragment;
    }
  /**
   * Captures nothing itself: it takes the bitmap of the capture layout and writes it as a JPEG
   * into the shared Pictures/TestFolder collection through MediaStore, then opens a share chooser
   * with that content URI and the two team names. The work is done only when the device runs
   * Android Q or later. Any failure, including a null insert result, is printed and otherwise
   * dropped.
   */
  private void saveAndShareImage( Bitmap bitmap) {
      try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              ContentResolver resolver = getActivity().getContentResolver();
              ContentValues values = new ContentValues();
              values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_.jpg");
              values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
              values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "TestFolder");
              // insert can return null. requireNonNull then throws, the catch below takes it and
              // no share sheet opens.
              Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


              OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
              // Quality 100 is maximum JPEG quality. The stream is closed before the share intent
              // is built, so the file is complete when another app reads it.
              bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
              Objects.requireNonNull(fos).close();
              Intent shareIntent = new Intent(Intent.ACTION_SEND);
              shareIntent.setType("image/jpeg");
              shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
              // The text sent with the image reads like "A  VS  B", with two spaces on each side
              // of VS.
              shareIntent.putExtra(Intent.EXTRA_TEXT, team.getTeamOneName() + "  VS  " + team.getTeamTwoName());

// Launch the intent as a chooser
              startActivity(Intent.createChooser(shareIntent, "Share Image"));
          }
      }
      catch (Exception exception)
      {
          exception.printStackTrace();
      }
    }

    /**
     * Builds a query of event_id and user_id and starts the request. The event id is the team's
     * match id only when the source is "finish" and that id is non-empty. Otherwise it is
     * MainActivity.selectedSport.
     */
    private void loadPlayers() {
        StringBuilder params = new StringBuilder();
        if(source.equalsIgnoreCase("finish") && !team.getMatchId().equalsIgnoreCase("")) {
            params.append("event_id="+team.getMatchId());
        }else {
            params.append("event_id="+MainActivity.selectedSport);

        }
        params.append("&");
        params.append("user_id=" + UserSession.getInstance().getUserId());
        String baseUrl = "https://fantasy-app.example/webservices/players/get_players.php?" + params.toString();
        // The 1 passed here is the request code that onResponse2 checks before parsing, and this
        // fragment is the callback that receives the reply.
        new WebServiceCaller(getActivity(), baseUrl, 1, "", true, this).execute();
    }

    /**
     * Creates one card per selected player, in list order. Each card is styled by team side,
     * labelled with captain or vice-captain points, and added to the row of its role. It must run
     * after onViewCreated has bound the row layouts and totalPointsView, because it writes to
     * them.
     */
    private void showPlayers() {
        try {
            for (int x = 0; x < selectedPlayers.size(); x++) {
                // Inflated with a null root, so the layout params below are what size the card
                // inside its row.
                View view = getActivity().getLayoutInflater().inflate(
                        R.layout.item_player_view, null);
                // A weight of 1 with MATCH_PARENT makes the cards in one row share its width
                // equally, for example four cards take a quarter each.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                view.setLayoutParams(lp);
                ImageView imageView = (ImageView) view.findViewById(R.id.playerImage);
                final Player player = (Player) selectedPlayers.get(x);
                // Replaces a missing image URL, or the literal text "null", with an empty string
                // so Glide loads a blank path instead of that text.
                if (player.getImageUrl() == null || player.getImageUrl().equalsIgnoreCase("null")) {
                    player.setImageUrl("");

                }
                try {
                    com.bumptech.glide.Glide.with(getActivity()).load(player.getImageUrl()).error(R.drawable.logo).placeholder(R.drawable.logo).into(imageView);
                } catch (Exception e) {
                    try {
                        imageView.setBackgroundResource(R.drawable.logo);
                    } catch (Exception e1) {
                        imageView.setBackgroundResource(R.drawable.logo);
                    }

                }

                TextView textView2 = (TextView) view.findViewById(R.id.player_bonus_view);

                //player stat
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PlayerHistory.class);
                        intent.putExtra("player_id", player.getId());    //playerId
                        intent.putExtra("match_id", team.getMatchId());
                        intent.putExtra("player_name", player.getName());
                        intent.putExtra("img", player.getImageUrl());
                        intent.putExtra("selected_by", player.getSelectedBy() + "");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    }
                });
                TextView textView = (TextView) view.findViewById(R.id.player_name_view);
                LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.playerMainLayout);

                textView.setText(player.getName());

                // Side is decided against the first selected player, so whichever team that player
                // belongs to becomes team one. Cards of that team get a white background and black
                // text; all others get #333333 with white text. Both team header labels are
                // restyled on every card.
                if (((Player) selectedPlayers.get(0)).getTeamName().equalsIgnoreCase(player.getTeamName())) {
                    teamOneView.setText(player.getTeamName());
                    ++teamOneCount;
                    mainLayout.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, R.drawable.title_round_corner_bg));
                    mainLayout.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(getResources().getColor(R.color.black));

                    teamOneView.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, R.drawable.title_round_corner_bg));
                    teamOneView.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
                    teamOneView.setTextColor(getResources().getColor(R.color.black));

                } else {
                    ++teamTwoCount;
                    mainLayout.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, R.drawable.title_round_corner_bg));
                    mainLayout.getBackground().setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(getResources().getColor(R.color.white));

                    teamTwoView.setText(player.getTeamName());
                    teamTwoView.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, R.drawable.title_round_corner_bg));
                    teamTwoView.getBackground().setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_ATOP);
                    teamTwoView.setTextColor(getResources().getColor(R.color.white));
                }
                TextView roleTextView = (TextView) view.findViewById(R.id.role_view);
                double totalPoints;

                //Player Captain,Vice Captain Detail
                if (team.getCaptainName().equalsIgnoreCase(player.getName())) {
                    roleTextView.setVisibility(View.VISIBLE);
                      roleTextView.setText("C");
                      totalPoints = player.getPoints() * 2;
                } else if (team.getViceCaptainName().equalsIgnoreCase(player.getName())) {
                    roleTextView.setVisibility(View.VISIBLE);
                      roleTextView.setText("VC");
                    totalPoints = (double) player.getPoints() * 1.5;
                } else {
                    //all  others points
                     totalPoints = player.getPoints();
                    roleTextView.setVisibility(View.GONE);
                }

                //Player Points
                TextView statusTextView = (TextView) view.findViewById(R.id.status_view);
                double Points =  totalPoints;
                // The points are shown as a double, so 40 points display as "PTS:40.0".
                statusTextView.setText("PTS:" + Points);

                // When the team total is below 1, or cannot be parsed, the card shows the player's
                // credit label plus " Cr" instead of points, and the total line is hidden (8 is
                // View.GONE).
                try {
                    if(Double.valueOf(team.getTotalPoints())<1){
                        totalPointsView.setVisibility(8);
                        statusTextView.setText(player.getCreditLabel() + " Cr");
                    }
                } catch (Exception wx) {
                    statusTextView.setText(player.getCreditLabel() + " Cr");
                    totalPointsView.setVisibility(8);
                }



                //Adding Wicket Keeper Row
               if (player.getRole().equalsIgnoreCase(roleWicketKeeper)) {
                    ++wicketKeeperSlotCount;

                    if(wicketKeeperCount==8){
                          if(wicketKeeperSlotCount>4 && wicketKeeperCount>7){
                              wicketKeeperLargeRow.addView(view);
                          }else{
                              wicketKeeperSmallRow.addView(view);

                          }
                    }else{
                         if(wicketKeeperSlotCount>3 && wicketKeeperCount>4){

                             wicketKeeperLargeRow.addView(view);
                         }else{

                             wicketKeeperSmallRow.addView(view);
                         }

                    }

                //Adding All Rounder Row
                } else if (player.getRole().equalsIgnoreCase(roleAllRounder)) {
                   ++allRounderSlotCount;
                    if(allRounderCount==8){
                        if(allRounderSlotCount>4 && allRounderCount>7){

                            allRounderLargeRow.addView(view);
                        }else{

                            allRounderSmallRow.addView(view);

                        }
                    }else{
                        if(allRounderSlotCount>3 && allRounderCount>4){

                            allRounderLargeRow.addView(view);
                        }else{

                            allRounderSmallRow.addView(view);
                        }

                    }

                }
                //Adding Batsman Row
                else if (player.getRole().equalsIgnoreCase(roleBatter)) {
                    ++batterSlotCount;

                    if(batterCount==8){

                        if(batterSlotCount>4 && batterCount>7){

                            batterLargeRow.addView(view);
                        }else{
                            batterSmallRow.addView(view);

                        }
                    }else{
                        if(batterSlotCount>3 && batterCount>4){

                            batterLargeRow.addView(view);
                        }else{

                            batterSmallRow.addView(view);

                        }

                    }

                }
                //Adding Bowler Row
                else {
                    ++bowlerSlotCount;
                    if(bowlerCount==8){
                        if(bowlerSlotCount>4 && bowlerCount>7){

                            bowlerLargeRow.addView(view);
                        }else{
                            bowlerSmallRow.addView(view);
                        }
                    }else{
                        if(bowlerSlotCount>3 && bowlerCount>4  ){

                            bowlerLargeRow.addView(view);
                            
                        }else{
                            bowlerSmallRow.addView(view);

                        }

                    }

                }
                //Set Lineup
                if (player.getPlayingStatus() == 0) {
                    textView2.setBackgroundResource(R.drawable.expected_in_active_bg);
                } else if (player.getPlayingStatus() == 1) {
                    textView2.setBackgroundResource(R.drawable.ic_expected);
                }
                textView2.setVisibility(View.GONE);

            }
            // Blanks these two header labels once all cards are placed, including when the list is
            // empty.
            statusViewA.setText("");
            statusViewC.setText("");
        }catch (Exception ex){
            Log.e("++++",""+ex.getMessage());
            Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the team as a Serializable plus the source tag. These are the only arguments onCreate
     * needs for this screen.
     */
    public static PreviewFragment newInstance(SavedTeam myteams, String from) {
        Bundle args = new Bundle();
        PreviewFragment fragment = new PreviewFragment();
        args.putSerializable("describable_key", myteams);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(PanelListener mListener) {
        this.listener = mListener;
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        if (requestCode == 1) {


            try {
                JsonArray playersArr = response.getJsonArray("players");
                // Only `players` is cleared here. selectedPlayers and the role counters are reset
                // in onCreateView, before the request.
                players.clear();
                String role = "";
                for (int i = 0; i < playersArr.length(); i++) {
                    JsonObject object = playersArr.getJsonObject(i);
                    String id = object.getString("p_id");
                    String name = object.getString("name");
                     double credit =  object.getDouble("credit");
                    String points = object.getString("points");
                    String img = object.getString("photo");
                    // The role is taken from the player's position in the array, not from a field
                    // of the response.
                    if (i < 2) {
                          role = "WK";
                    }
                    if (i < 5 && i > 2) {
                          role = "BAT";
                    }
                    if (i < 9 && i > 5) {
                          role = "AR";
                    }
                    if (i > 9) {
                         role = "BOWL";
                    }
                    String teamName = object.getString("team_sname");
                    String sportId = object.getString("status");
                    int playingStatus = object.getInt("is_playing");
                    String selectedBy = object.getString("select_percent");
                    String lastmatchPlay = object.getString("last_match_play");

                    // points and select_percent come as strings and are parsed here. Credit is
                    // read directly as a double.
                    Player player = new Player(id, name, credit, Double.parseDouble(points), img, role, "", "", "",teamName,sportId);
                    player.setSelectPercent(Double.parseDouble(selectedBy));
                    player.setPlaying(playingStatus);
                    player.setLastMatchPlay(lastmatchPlay);
                    players.add(player);

                }

                try {
                    // Re-reads the team and source from the arguments, so this step works even if
                    // onCreate left them unset.
                    team = (SavedTeam) getArguments().getSerializable("describable_key");
                    source = getArguments().getString("from");
                    // Each id from the team's list is compared exactly (equals, not trimmed)
                    // against every roster entry. Order follows the id list, an id with no match
                    // is skipped, and a roster holding the same id twice adds that player twice.
                    // Players with any other role code are added without being counted.
                    String[] split = team.getPlayerIds().split(",");
                    for (int i2 = 0; i2 < split.length; i2++) {
                        String id = split[i2];
                        for (int i3 = 0; i3 < players.size(); i3++) {
                            Player player = (Player) players.get(i3);
                            if (id.equals(player.getId())) {
                                if(player.getRole().equalsIgnoreCase(roleBatter)) {
                                    batterCount++;
                                }else if(player.getRole().equalsIgnoreCase(roleAllRounder)) {
                                    allRounderCount++;
                                }else if(player.getRole().equalsIgnoreCase(roleBowler)) {
                                    bowlerCount++;
                                }else if(player.getRole().equalsIgnoreCase(roleWicketKeeper)) {
                                    wicketKeeperCount++;
                                }
                                selectedPlayers.add(player);
                            }
                        }

                    }
                }catch(Exception wx)
                {
                    Log.e(">>>>Exception",""+wx.getMessage());
                }
                // Called after selection even if the inner block failed, so the cards matched so
                // far are still shown.
                showPlayers();

            } catch (Exception ex) {
                Log.e(">>>>Exception",""+ex.getMessage());
                AppUtils.logDebug(">>>>>>>>>>>>>>", ex.toString());
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                getActivity().onBackPressed();
                return;
            case R.id.editTeamImageView:
                if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>0){
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                Intent intentL = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                intentL.putExtra("isUpdate", 1);
                intentL.putExtra("myTeam", team);
                startActivityForResult(intentL, 104);
                getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.team = (SavedTeam) getArguments().getSerializable("describable_key");
            this.source = getArguments().getString("from");
            matchType = getArguments().getString("type");
            slabId = getArguments().getString("slabid");

        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to parent.
        View localView = localLayoutInflater.inflate(R.layout.json_playing_eleven_view_layout, parent, false);

        // consume touches so they don't reach views underneath
        localView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return true;
            }
        });
        this.teamNameView = (TextView) localView.findViewById(R.id.teamNameTextView);
        this.statusViewC = (TextView) localView.findViewById(R.id.bottomTeamNameTextView);
        this.teamOneView = (TextView) localView.findViewById(R.id.abbrTextViewA);
        this.dateView = (TextView) localView.findViewById(R.id.dateView);
        statusViewA = (TextView) localView.findViewById(R.id.tabViewLine);
        this.teamTwoView = (TextView) localView.findViewById(R.id.bottomAbbrTextView);
        this.statusViewB = (TextView) localView.findViewById(R.id.statusViewB);


        // Finished and live sources have no countdown, so the date line is hidden.
        if (source.equalsIgnoreCase("finish") || source.equalsIgnoreCase("JoinedLiveFragment1")) {
            dateView.setVisibility(View.GONE);
        }
        // refresh the time-left label on every tick
        disposables.add(ApiClient.getInstance().getTimer().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (!source.equalsIgnoreCase("finish")) {
                    if (MainActivity.appTracker != null && MainActivity.appTracker.getStartDate() != null) {
                        dateView.setText(TimeLeftFormatter.formatTimeLeft(MainActivity.appTracker.getStartDate()));
                    } else {
                        Log.e("PreviewFragment", "eventItem or start_date is null");
                          dateView.setText("--");
                    }

                }

            }
        }));

        // A null team makes this throw; the stack trace is printed and the labels keep their
        // layout defaults.
        try {
            teamOneView.setText(team.getTeamOneName());
            teamTwoView.setText(team.getTeamTwoName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets selection and all counters before the request, so a re-created view counts only
        // the coming response instead of adding to the previous totals.
        selectedPlayers.clear();
        batterCount = 0;
        allRounderCount = 0;
        bowlerCount = 0;
        wicketKeeperCount = 0;
        batterSlotCount = 0;
        allRounderSlotCount = 0;
        bowlerSlotCount = 0;
        wicketKeeperSlotCount = 0;
        loadPlayers();
        return localView;
    }

    /**
     * Asks the host to set its toolbar with false and View.VISIBLE. listener must be non-null by
     * now.
     */
    public void onDetach() {
        super.onDetach();
        this.listener.setToolbarVisible(false, View.VISIBLE);

    }

    @Override
    public void onDestroyView() {
        disposables.dispose();
        disposables = new CompositeDisposable();
        super.onDestroyView();
    }

    /**
     * Binds the header theme, buttons, total points, team name and role rows, then calls
     * showPlayers.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout headerLayout = (RelativeLayout) view.findViewById(R.id.ty);
        ImageView shareTeamB = (ImageView) view.findViewById(R.id.shareImageView);

        RelativeLayout captureLayout = (RelativeLayout) view.findViewById(R.id.capture);
        Log.e(">>>>from",""+source);
        // Share renders the capture layout at its current size and passes that bitmap on to be
        // saved and shared.
        shareTeamB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bitmap bitmap = captureView(captureLayout);
                    saveAndShareImage(bitmap);

                }
            });


        // Header background follows AppConstants.appName: the cricket theme for "Cricket", the red
        // theme for anything else.
        if(AppConstants.appName.equals("Cricket")) {
            headerLayout.setBackgroundResource(R.drawable.cricket_theme_app_header_bg);
        } else {
            headerLayout.setBackgroundResource(R.drawable.red_theme_app_header_bg);
        }

        ImageView backB = (ImageView) view.findViewById(R.id.backImageView);
        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        ImageView editTeamB = (ImageView) view.findViewById(R.id.editTeamImageView);

        // Repeats the editTeamImageView branch of onClick: pop the top back-stack entry if one
        // exists, then start the editor with request code 104. Any failure is printed.
        editTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>0){
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                    Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                    intent.putExtra("isUpdate", 1);
                    intent.putExtra("myTeam", team);
                    PreviewFragment.this.startActivityForResult(intent, 104);
                    getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);

                }catch (Exception ex)
                {ex.printStackTrace();}
            }
        });
        totalPointsView = (TextView) view.findViewById(R.id.totalPointsTextView);

        // Shows the total as a double, for example "Total Points: 152.5". It is hidden when below
        // 1 or when the stored value cannot be parsed.
        try {
            double points = Double.valueOf(team.getTotalPoints());
            totalPointsView.setText("Total Points: " + points);

            if(points<1)
                totalPointsView.setVisibility(8);
        } catch (Exception wx) {
            totalPointsView.setVisibility(8);
        }

         // For the MyTeamActivity and CreateTeam sources the name comes from the current session;
         // otherwise it comes from the saved team. The team tag is appended after a space in both
         // cases.
         if(source.equalsIgnoreCase("MyTeamActivity") || source.equalsIgnoreCase("CreateTeam")) {
            teamNameView.setText("" + UserSession.getInstance().getTeamName() + " " + team.getTeamTag());
         }else{
            teamNameView.setText("" + team.getTeamName() + " " + team.getTeamTag());

         }
        wicketKeeperSmallRow = (LinearLayout) view.findViewById(R.id.wicketKeeperSmallRow);
        wicketKeeperLargeRow = (LinearLayout) view.findViewById(R.id.wicketKeeperLargeRow);
        allRounderSmallRow = (LinearLayout) view.findViewById(R.id.allRounderSmallRow);
        allRounderLargeRow = (LinearLayout) view.findViewById(R.id.allRounderLargeRow);
        batterLargeRow = (LinearLayout) view.findViewById(R.id.batterLargeRow);
        batterSmallRow = (LinearLayout) view.findViewById(R.id.batterSmallRow);
        bowlerSmallRow = (LinearLayout) view.findViewById(R.id.bowlerSmallRow);
        bowlerLargeRow = (LinearLayout) view.findViewById(R.id.bowlerLargeRow);

 //Hide Edit Team option on some screens

        if (source.equalsIgnoreCase("ViewJoinTeamsFragment") || source.equalsIgnoreCase("CreateTeam")) {
            editTeamB.setVisibility(View.INVISIBLE);
        }

        TextView wkLabelView = (TextView) view.findViewById(R.id.wkLabel);
        TextView batsmanLabelView = (TextView) view.findViewById(R.id.batsmanLabel);
        TextView allRounderLabelView = (TextView) view.findViewById(R.id.allRounderLabel);
        TextView bowlerLabelView = (TextView) view.findViewById(R.id.bowlerLabel);
        TextView subLabelView = (TextView) view.findViewById(R.id.subLabel);


        // Sets the role codes to the same values they were initialised with, before placing cards.
        roleWicketKeeper = "WK";
        roleBatter = "BAT";
        roleAllRounder ="AR";
        roleBowler = "BOWL";
        // Unless the response has already arrived, selectedPlayers is still empty here after being
        // cleared in onCreateView. This call then only blanks the two header labels, and the cards
        // are added when onResponse2 calls showPlayers.
        showPlayers();

    }


    //capture Layout
    public Bitmap captureView(View view) {
        // Uses the view's laid-out size, so it needs a view that has been measured.
        // Bitmap.createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill is used when the view has no background, so areas left transparent do not
        // come out dark after JPEG compression, which has no alpha.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Callback to the hosting screen. It is used only in onDetach, to set the host's toolbar
     * visibility.
     */
    public interface PanelListener

    {

        void setToolbarVisible(boolean b, int visibility);


    }

}
