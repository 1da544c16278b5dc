/*
 * Lists leaderboards of one type and lets each row open a minimum-amount info dialog, a
 * winner-breakup bottom sheet or the ranking screen. onViewCreated builds the adapter over the
 * shared leaderboards list and calls fetchLeaderboards, whose response arrives in this fragment's
 * own onResponse2 and refills that list. fetchWinnerBreakup uses its own callback to turn the
 * result into rank and prize maps. It passes them to populateBreakupSheet together with a sheet
 * from createBottomSheet. The type argument from newInstance is sent with the list request and
 * forwarded to the ranking screen.
 */
package app.contests;

import app.adapter.ListRecyclerAdapter;
import app.model.LeaderBoardItem;
import app.model.UserSession;
import app.util.WebServiceCaller;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlaro.android.R;
import com.torlaro.android.activity.RankingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaderboardFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    ListRecyclerAdapter adapter;
    private LinearLayout emptyView;
    private RecyclerView leaderboardList;
    private String type;
    /**
     * Holds LeaderBoardItem rows. The adapter keeps this same instance, so onResponse2 clears and
     * refills it in place before notifying.
     */
    ArrayList leaderboards = new ArrayList<>();
    /**
     * Inflates the layout into a themed BottomSheetDialog without showing it; the caller shows it.
     * Once shown, reaching the hidden state dismisses the dialog, so swiping the sheet away closes
     * it. The behaviour lookup relies on the library's design_bottom_sheet container id.
     */
    public BottomSheetDialog createBottomSheet(int layout) {
        View sheetView = getLayoutInflater().inflate(layout, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.M2_Sheet_DialogTheme);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bsDialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = bsDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int newState) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialogInterface.dismiss();
                        }
                        // Dragging snaps the sheet back to fully expanded
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {

                    }
                });
            }
        });
        return dialog;
    }
    /**
     * The dialog's layout must contain closeButton, title_text and mainList, as the
     * fragment_bottom_breakup layout passed by fetchWinnerBreakup does; this fills them and then
     * shows the dialog. Each breakups entry is a map holding rank and prize strings.
     */
    private void populateBreakupSheet(String title, ArrayList breakups, BottomSheetDialog dialog)
    {
        ImageView closeButton = dialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleText = (TextView) dialog.findViewById(R.id.title_text);
        titleText.setText(title);

        RecyclerView mList = dialog.findViewById(R.id.mainList);
        RecyclerView.Adapter adapter = new ListRecyclerAdapter(breakups, getActivity(), R.layout.item_breakup, new ListRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemBind(View view, List items, int position, int dataMode) {
                LinearLayout rowLayout = view.findViewById(R.id.rowLayout);
                // Even positions get appWhite and odd positions appStripe, so rows 0, 2 and 4 are
                // white.
                if (position % 2 == 0)
                    rowLayout.setBackgroundColor(getResources().getColor(R.color.appWhite));
                else
                    rowLayout.setBackgroundColor(getResources().getColor(R.color.appStripe));
                HashMap user = (HashMap) breakups.get(position);
                TextView name = view.findViewById(R.id.viewTitle);
                // The cast to CharSequence holds because fetchWinnerBreakup stores only strings in
                // these maps.
                name.setText((CharSequence) user.get("rank"));
                TextView value = view.findViewById(R.id.viewSubtitle);
                // A missing prize key shows as "₹ null".
                value.setText("₹ " + user.get("prize") + "");
            }
        }, 0);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setHasFixedSize(true);
        mList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
    }
    /**
     * Binds one LeaderBoardItem into item_leaderboard. It shows the series name, the minimum
     * amount with an info icon only when that amount is non-empty, and the winner count. It also
     * sets click handlers for the breakup sheet and the ranking screen.
     */
    @Override
    public void onItemBind(View item, List items, int position, int dataMode) {
        LeaderBoardItem lb = (LeaderBoardItem) items.get(position);
        TextView textView = item.findViewById(R.id.text_view);
        textView.setText(lb.getSeriesName());
        TextView viewBoard = item.findViewById(R.id.viewBoard);
        viewBoard.setText(lb.getMinAmount() + "");
        TextView infoIcon = item.findViewById(R.id.infoIcon);
        // getMinAmount must be non-null here; an empty string hides the icon.
        infoIcon.setVisibility(lb.getMinAmount().length() > 0?View.VISIBLE:View.GONE);
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoDialog(lb.getMinAmount());
            }
        });
        TextView winCount = item.findViewById(R.id.winCount);
        // A win_count of "10" reads "10 Winners".
        winCount.setText(lb.getWinnerCount() + " Winners");
        LinearLayout winBreakup = item.findViewById(R.id.winBreakup);
        winBreakup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new request, and the sheet appears only if the response has
                // rows.
                fetchWinnerBreakup(lb.getLeaderboardId() + "");
            }
        });
        LinearLayout selectDate = item.findViewById(R.id.coordinator);
        selectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView viewLeaderBoard = item.findViewById(R.id.viewLeaderBoard);
        viewLeaderBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent rankingIntent = new Intent(getActivity(), RankingActivity.class);
                // The ranking screen gets the id, the series name and this fragment's type as
                // strings; the + "" turns a null into "null".
                rankingIntent.putExtra("lboardId", lb.getLeaderboardId() + "");
                rankingIntent.putExtra("series_name", lb.getSeriesName() + "");
                rankingIntent.putExtra("type", type + "");
                startActivity(rankingIntent);
            }
        });
    }

    /**
     * Callback for fetchLeaderboards. Any non-null response clears the list before the status is
     * checked, and only "200", compared case-insensitively, refills it. The empty view shows when
     * the result array is empty, the status differs, the response is null or parsing throws.
     */
    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        try {
            if (response != null) {
                String statusCode = response.getString("status");
                leaderboards.clear();
                if (statusCode.equalsIgnoreCase("200")) {
                    emptyView.setVisibility(View.GONE);
                    JsonArray data = response.getJsonArray("result");
                    if (data.length() > 0)
                        emptyView.setVisibility(View.GONE);
                    else
                        emptyView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < data.length(); i++) {
                        JsonObject jsonObject = data.getJsonObject(i);
                        String lbId = jsonObject.getString("lbId");
                        // This local shadows the type field, so only the LeaderBoardItem sees the
                        // row's own type.
                        String type = jsonObject.getString("type");
                        String seriesId = jsonObject.getString("seriesId");
                        String winCount = jsonObject.getString("win_count");
                        String startDate = jsonObject.getString("start_dt");
                        String endDate = jsonObject.getString("end_dt");
                        String description = jsonObject.getString("description");
                        String minAmount = jsonObject.getString("min_amount");
                        String seriesName = jsonObject.getString("seriesName");
                        LeaderBoardItem lb = new LeaderBoardItem(lbId, type, seriesId, winCount, startDate, endDate, description, minAmount, seriesName);
                        leaderboards.add(lb);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A null response leaves the previous rows and the adapter untouched.
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex)
        {
            // A failure partway keeps the rows already added and still notifies, so those rows are
            // shown alongside the empty view.
            emptyView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * param1 becomes the type field, which is sent to the server and forwarded to the ranking
     * screen.
     */
    public static LeaderboardFragment newInstance(String param1) {
        LeaderboardFragment fragment = new LeaderboardFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("param1");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_leaderboard, container, false);
    }
    /**
     * The views and adapter must exist before fetchLeaderboards, because its callback touches
     * emptyView and the adapter. The second setLayoutManager replaces the one set just before with
     * a default LinearLayoutManager, which is also vertical.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.emptyList);
        leaderboardList = view.findViewById(R.id.leaderboardList);
        LinearLayoutManager mVerticalManager = new LinearLayoutManager(getActivity());
        mVerticalManager.setOrientation(RecyclerView.VERTICAL);
        leaderboardList.setLayoutManager(mVerticalManager);
        adapter = new ListRecyclerAdapter(leaderboards, getActivity(), R.layout.item_leaderboard, this, 0);
        leaderboardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        leaderboardList.setHasFixedSize(true);
        leaderboardList.setAdapter(adapter);
        fetchLeaderboards();
    }
    /**
     * Sends the session user id and type as query parameters with request code 1; the response is
     * handled by this fragment's onResponse2.
     */
    private void fetchLeaderboards() {
        String url = "https://api.example/webservices/leaderboard/get_leaderboards.php";
        String urlParameters = "user_id=" + UserSession.getInstance().getUserId() + "&type=" + type;
        url = url + "?" + urlParameters;
        new WebServiceCaller(getActivity(), url, 1, "", true, LeaderboardFragment.this).execute();
    }
    /**
     * Requests the breakup for one leaderboard id with request code 2. A null response, a non-200
     * status or an empty result shows nothing. Otherwise each result object becomes a map of its
     * rank and prize strings, and the sheet opens with an empty title. Only JsonException is
     * caught here.
     */
    public void fetchWinnerBreakup(String lbId) {
        String url = "https://api.example/webservices/leaderboard/get_winner_breakup.php";
        String urlParameters = "user_id=" + UserSession.getInstance().getUserId() + "&lb_id=" + lbId;
        url = url + "?" + urlParameters;
        new WebServiceCaller(getActivity(), url, 2, "", true, new WebServiceCaller.ResponseCallback() {

            @Override
            public void onResponse2(JsonObject response, int requestCode) {
                try {
                    if (response == null)
                        return;
                    String statusCode = response.getString("status");
                    if (statusCode.equalsIgnoreCase("200")) {
                        JsonArray teams = response.getJsonArray("result");
                        ArrayList winnings = new ArrayList<>();
                        for (int i = 0; i < teams.length(); i++) {
                            HashMap<String, String> user = new HashMap<>();
                            JsonObject team = teams.getJsonObject(i);
                            user.put("rank", team.getString("rank"));
                            user.put("prize", team.getString("prize"));
                            winnings.add(user);
                        }
                        if (winnings.size() > 0) {
                            populateBreakupSheet("", winnings, createBottomSheet(R.layout.fragment_bottom_breakup));
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }
    /**
     * Shows a plain dialog without a title bar using the fragment_team_preview layout, which must
     * contain closeButton and titleText. The text passed in is the leaderboard's minimum amount.
     */
    private void showInfoDialog(String title) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_team_preview);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView titleText = (TextView) dialog.findViewById(R.id.titleText);
        titleText.setText(title);
        dialog.show();
    }
}
