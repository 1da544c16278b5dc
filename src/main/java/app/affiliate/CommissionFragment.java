/*
 * Shows an affiliate's winning-commission report: three summary totals and a scrolling list of
 * per-match commission rows. onCreateView builds the list over commissionList and requests the
 * current month. The filter icon opens a popup whose presets, or a custom from/to date dialog,
 * call fetchCommissions again with a filter key. The JSON reply reaches onResponse2, which clears
 * commissionList, refills it with CommissionItem objects and refreshes the adapter, so onItemBind
 * reads the same list the adapter was built on. Tapping a row's subtitle opens the match history
 * screen for that row's match id.
 */
package app.affiliate;

import com.torlaro.android.R;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ListRecyclerAdapter;
import app.binding.CardItemBinding4;
import app.binding.DetailScrollBinding2;
import json.JsonArray;
import json.JsonObject;
import app.model.UserSession;
import app.util.AppConfig;
import app.util.WebServiceCaller;

import com.squareup.picasso.Picasso;
import com.torlaro.android.affilateProgram.AffilateMatchHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CommissionFragment extends Fragment implements
        ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    /**
     * Set in onCreateView; onResponse2 writes the summary totals into its text views, so it must
     * exist before any response arrives.
     */
    DetailScrollBinding2 binding;
    ListRecyclerAdapter adapter;
    /**
     * Replaced by each showDateDialog call; the apply button dismisses whichever instance this
     * field holds.
     */
    Dialog dateDialog;
    /**
     * Shared by showDateDialog and both date-picker click listeners; after setup it holds the date
     * one month before today.
     */
    private Calendar calendar;
    /**
     * Holds CommissionItem objects. The adapter is built on this same list, so onResponse2 edits
     * it in place and onItemBind casts entries back to CommissionItem.
     */
    public ArrayList commissionList = new ArrayList();
    /**
     * These values are sent as filter_by: customKey goes with explicit dates, the others with
     * empty dates.
     */
    private String todayKey = "TODAY";
    private String yesterdayKey = "YESTERDAY";
    private String last7DaysKey = "LAST_7_DAYS";
    private String thisMonthKey = "THIS_MONTH";
    private String lastMonthKey = "LAST_MONTH";
    private String customKey = "CUSTOM";

    /**
     * Builds the query from the start date, end date and filter key, then starts the request with
     * this fragment as the callback. Presets pass empty dates, e.g. user 7 with THIS_MONTH gives
     * "user_id=7&start_dt=&end_dt=&filter_by=THIS_MONTH", appended unchanged after reportUrl().
     */
    private void fetchCommissions(String str, String str2, String str3) {
        String str4 = "user_id=" + UserSession.getInstance().getUserId() + "&start_dt=" + str + "&end_dt=" + str2 + "&filter_by=" + str3;
        new WebServiceCaller(getActivity(), reportUrl() + str4, 0, "", false, this).execute();
    }

    /**
     * The URL ends in "?" so the query string from fetchCommissions can be appended directly.
     */
    protected String reportUrl() {
        return "https://gameportal.example/webservices/affiliate_reports/affiliate_winning_commission.php?";
    }

    /**
     * Builds a full-width dialog with "from" and "to" date fields, each opening a
     * DatePickerDialog, plus an apply button that fetches with customKey.
     */
    private void showDateDialog() {
        Dialog dialog = new Dialog(getActivity());
        this.dateDialog = dialog;
        // It has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dateDialog.setContentView(R.layout.dialog_date_range);
        // Copy the current window attributes, then set the width, height and gravity.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.dateDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        this.dateDialog.getWindow().setAttributes(layoutParams);
        final TextView textView = (TextView) this.dateDialog.findViewById(R.id.date_to_text);
        final TextView textView2 = (TextView) this.dateDialog.findViewById(R.id.date_from_text);
        Button button = (Button) this.dateDialog.findViewById(R.id.date_apply_button);
        // A fresh calendar each time: the "to" field gets today, then the calendar moves back one
        // month (field 2 is Calendar.MONTH) and the "from" field gets the same day of the previous
        // month.
        this.calendar = Calendar.getInstance();
        textView.setText(formatDate(this.calendar));
        this.calendar.add(2, -1);
        textView2.setText(formatDate(this.calendar));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; because the calendar was
                // moved back during setup, this picker opens on the date one month before today.
                int day = calendar.get(5);
                int month = calendar.get(2);
                int year = calendar.get(1);
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month + 1 gives the calendar month;
                        // the pattern matches formatDate's yyyy-MM-dd output, e.g. month 0 and day
                        // 5 become "-01-05".
                        textView.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, year, month, day).show();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the same shared calendar, so this picker also opens on the date one month
                // before today.
                int day = calendar.get(5);
                int month = calendar.get(2);
                int year = calendar.get(1);
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Uses the same format as the "to" field, so both dates reach
                        // fetchCommissions in one shape.
                        textView2.setText(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, year, month, day).show();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field text is sent exactly as displayed, the earlier date (a month back) as the start.
                String fromDate = textView2.getText().toString();
                String toDate = textView.getText().toString();
                fetchCommissions(fromDate, toDate, customKey);
                dateDialog.dismiss();
            }
        });

        this.dateDialog.show();
    }

    /**
     * Locale.US keeps Western digits whatever the device locale, giving a four-digit year and
     * two-digit month and day, the form the date fields show.
     */
    private String formatDate(Calendar calendar2) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar2.getTime());
    }


    /**
     * Anchors the popup to the filter icon. Custom only opens the date dialog, which fetches when
     * apply is pressed; each other listed item fetches at once with empty dates and its own key.
     */
    private void openFilterMenu(ImageView imageViewVar) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), imageViewVar);
        popupMenu.getMenuInflater().inflate(R.menu.commission_filter_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.filter_custom) {
                    showDateDialog();
                    return true;
                } else if (menuItem.getItemId() == R.id.filter_last_month) {
                    fetchCommissions("", "", lastMonthKey);
                    return true;
                } else if (menuItem.getItemId() == R.id.filter_last_7_days) {
                    fetchCommissions("", "", last7DaysKey);
                    return true;
                } else if (menuItem.getItemId() == R.id.filter_this_month) {
                    fetchCommissions("", "", thisMonthKey);
                    return true;
                } else if (menuItem.getItemId() == R.id.filter_today) {
                    fetchCommissions("", "", todayKey);
                    return true;
                } else if (menuItem.getItemId() != R.id.filter_yesterday) {
                    return false;
                } else {
                    fetchCommissions("", "", yesterdayKey);
                    return true;
                }
            }
        });
        popupMenu.show();
    }

    /**
     * Fills a row only when i2 is 0. The list argument is not read; the item is taken from
     * commissionList at position i, cast to CommissionItem.
     */
    @Override
    public void onItemBind(View view, List list, int i, int i2) {
        if (i2 == 0) {
            CardItemBinding4 bind = CardItemBinding4.bind(view);
            CommissionItem commissionItem = (CommissionItem) commissionList.get(i);
            bind.status.setText(commissionItem.getStatus());
            bind.subtitle.setText(commissionItem.getSubtitle());
            bind.title.setText(commissionItem.getTitle());
            bind.price.setText(commissionItem.getPrice());
            bind.quantity.setText(commissionItem.getQuantity());
            bind.label.setText(commissionItem.getLabel());
            bind.detail.setText(commissionItem.getDetail());
            bind.note.setText(commissionItem.getNote());
            // Both images show the placeholder while loading and on failure, and fit() scales each
            // one to its ImageView's measured size.
            Picasso.get().load(commissionItem.getAvatar()).placeholder(R.drawable.team_placeholder).fit().error(R.drawable.team_placeholder).into(bind.avatar);
            Picasso.get().load(commissionItem.getBadge()).placeholder(R.drawable.team_placeholder).fit().error(R.drawable.team_placeholder).into(bind.badge);
            // Each bind replaces this listener, so a recycled view opens the match of the item it
            // currently shows.
            bind.subtitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), AffilateMatchHistoryActivity.class).putExtra("match_id", commissionItem.getMatchId()));
                }
            });
        }
    }

    /**
     * Acts only when i is 0 and the body is non-null. The list is emptied and the adapter
     * refreshed first, so old rows disappear even if parsing then fails. The three totals are
     * written before the status check, so they show for any status; rows are added only when
     * status equals "200", ignoring case.
     */
    @Override
    public void onResponse2(JsonObject jsonObject, int i) {
        if (i == 0 && jsonObject != null) {
            try {
                commissionList.clear();
                adapter.notifyDataSetChanged();
                String string = jsonObject.getString("status");
                JsonObject jsonObject2 = jsonObject.getJsonObject("date_wise_report");
                String string2 = jsonObject2.getString("contest_joined_count");
                String string3 = jsonObject2.getString("referral_total_winning");
                String string4 = jsonObject2.getString("your_total_income");
                binding.titleText.setText(string2);
                binding.descText.setText("\u20b9 " + string3);
                binding.ratingText.setText("\u20b9 " + string4);
                if (string.equalsIgnoreCase("200")) {
                    JsonArray jsonArray = jsonObject.getJsonArray("commission");
                    // An empty commission array shows actionsLayout and a non-empty one hides it,
                    // so it reflects only the latest response.
                    if (jsonArray.length() == 0) {
                        binding.actionsLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.actionsLayout.setVisibility(View.GONE);
                    }
                    for (int i3 = 0; i3 < jsonArray.length(); i3++) {
                        JsonObject jsonObject3 = jsonArray.getJsonObject(i3);
                        String string5 = jsonObject3.getString("sports_type");
                        String string6 = jsonObject3.getString("series_name");
                        String string7 = jsonObject3.getString("match_id");
                        String string8 = jsonObject3.getString("match_name");
                        String string9 = jsonObject3.getString("start_dt");
                        String string10 = jsonObject3.getString("status");
                        String string11 = jsonObject3.getString("match_type");
                        String string12 = jsonObject3.getString("team1_logo");
                        String string13 = jsonObject3.getString("team2_logo");
                        String string14 = jsonObject3.getString("user_name");
                        String string15 = jsonObject3.getString("txn_id");
                        String string16 = jsonObject3.getString("txn_dt");
                        String string17 = jsonObject3.getString("winning_comm");
                        String string18 = jsonObject3.getString("team1_short_name");
                        String string19 = jsonObject3.getString("team2_short_name");
                        String string20 = jsonObject3.getString("team1_full_name");
                        String string21 = jsonObject3.getString("team2_full_name");
                        String string22 = jsonObject3.getString("display_date");
                        CommissionItem commissionItem = new CommissionItem(string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string16, string15, string17);
                        int codeTeam1 = AppConfig.instance.getCode();
                        commissionItem.setTeam1Code(codeTeam1);
                        commissionItem.setTeam2Code(codeTeam1);
                        commissionItem.setTeam1ShortName(string18);
                        commissionItem.setTeam2ShortName(string19);
                        commissionItem.setDisplayDate(string22);
                        commissionItem.setTeam1FullName(string20);
                        commissionItem.setTeam2FullName(string21);
                        commissionList.add(commissionItem);
                    }
                    // One refresh after the loop redraws all rows added above.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A missing key or wrong type in the JSON ends up here, and its message is shown
                // as a short toast.
                adapter.notifyDataSetChanged();
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inflates the binding, wires the adapter over commissionList with card_item4 rows, makes
     * heroImage open the filter menu, then starts the first fetch with thisMonthKey. The adapter
     * and binding are set before that fetch because onResponse2 uses both.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DetailScrollBinding2.inflate(getLayoutInflater(), viewGroup, false);
        adapter = new ListRecyclerAdapter(commissionList, getActivity(), R.layout.card_item4, this, 0);
        binding.relatedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that changes to its contents do not change its own size.
        binding.relatedList.setHasFixedSize(true);
        binding.relatedList.setAdapter(adapter);
        binding.heroImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterMenu(binding.heroImage);
            }
        });
        fetchCommissions("", "", thisMonthKey);
        return binding.getRoot();
    }
}
