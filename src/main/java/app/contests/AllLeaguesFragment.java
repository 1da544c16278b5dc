/*
 * Shows the host activity's contest list in a RecyclerView and lets the user re-sort it by tapping
 * one of four header labels. onViewCreated takes the list object straight from AllLeageActivity,
 * so sorting it in place also reorders the activity's own list. Each sort is followed by
 * notifyDataSetChanged so the adapter, which holds that same list, redraws. The adapter calls
 * onItemBind for each row; it fills a DetailPanelBinding from a PaymentRequest and wires the row's
 * clicks back to the activity or to ViewJoinTeamsActivity. Every cast assumes the fragment is
 * hosted by AllLeageActivity.
 */
package app.contests;

import app.binding.DetailPanelBinding;
import app.binding.CoordinatorBinding;

import app.model.PaymentRequest;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.EntryFeeComparator;
import app.util.SpotsComparator;
import app.util.PrizeComparator;
import app.util.WinningComparator;

import app.adapter.ListRecyclerAdapter;

import com.torlaro.android.R;
import com.torlaro.android.activity.AllLeageActivity;
import com.torlaro.android.activity.ViewJoinTeamsActivity;

import java.util.Collections;
import java.util.List;

public class AllLeaguesFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener {
    private ListRecyclerAdapter adapter;

    CoordinatorBinding binding;

    /**
     * The same list object as the activity's allContests, assigned in onViewCreated; it is
     * reordered in place and never replaced.
     */
    List leagues;
    /**
     * Each flag records whether its column is currently sorted in reversed comparator order. This
     * one starts false, so the sort in onViewCreated flips it to true and leaves the list in
     * reversed fee order. The first footer tap then sorts it in natural order.
     */
    boolean feeSortReversed = false;
    /**
     * The other three flags start true, so the first tap on their header sorts in the comparator's
     * natural order with the btn_pin icon. Later taps alternate between that order and the
     * reversed order with btn_pin_checked.
     */
    boolean spotsSortReversed = true;
    boolean winningSortReversed = true;
    boolean prizeSortReversed = true;


    public AllLeaguesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onItemBind(View itemView, List items, int position, int type) {
        if (type == 0) {
            // This item type is not supported here
            TextView textView = itemView.findViewById(R.id.subtitle_label);
            items.get(position);
            throw null;
        }else {
            // Rows other than type 0 are built from the PaymentRequest at this position of the
            // list the adapter passes in.
            PaymentRequest league = (PaymentRequest) items.get(position);
            // Row views can be reused for another league, so where a view's state depends on a
            // condition it is usually set in both branches; for example imageFrame is made GONE
            // when getRetryLimit() is 0 or less.
            DetailPanelBinding binding = DetailPanelBinding.bind(itemView);
            binding.extraText.setText("\u20B9  " + league.getDeviceId());
            binding.noteText.setText(league.getDescription());
            binding.actionButton.setText("\u20B9 " + league.getProductCode());
            binding.statusText.setText(" \u20B9 " + league.getTransactionType());
            binding.badgeText.setText("Max Teams: " + league.getBeneficiaryName());
            binding.subtitleLabel.setText(league.getBankCode() + "");
            binding.valueText.setText(league.getMaxRetries() + " Spots");
            binding.progressBar.setMax(league.getMaxRetries());
            // The bar counts taken places. If getMaxRetries() is 50 and getMode() is 12, the bar
            // shows 38 of 50, and the label below reads " 12 spots left".
            int joinedTeams = league.getMaxRetries() - league.getMode();
            binding.progressBar.setProgress(joinedTeams);
            // The label's original colours are saved in its tag the first time the view is bound.
            // This lets the else branch restore them after a "League Full" row turned the label
            // red.
            if (binding.labelText.getTag() == null)
                binding.labelText.setTag(binding.labelText.getTextColors());
            // A getMode() of 0 or below counts as full; negative values also land here.
            if (league.getMode() < 1) {
                binding.labelText.setText("League Full");
                binding.labelText.setTypeface(Typeface.DEFAULT_BOLD);
                binding.labelText.setTextColor(getResources().getColor(R.color.join_red));
            } else {
                binding.labelText.setText(" " + league.getMode() + " spots left");
                binding.labelText.setTypeface(Typeface.create(binding.labelText.getTypeface(), Typeface.NORMAL));
                binding.labelText.setTextColor((ColorStateList) binding.labelText.getTag());
            }
            // The sum is truncated toward zero by the int cast and capped at 100; for example 62.7
            // + 50 gives 112, which becomes 100. A result of 0 or below hides headerText further
            // down.
            int bonus = (int) (league.getTaxAmount() + league.getDiscount());
            if (bonus > 100)
                bonus = 100;
            // The actionButton text set here is not final, because the block further down always
            // sets it again.
            if (league.getRetryLimit() > 0) {
                binding.imageFrame.setVisibility(View.VISIBLE);
                binding.footerText.setText("₹ " + league.getPayerName());
                binding.actionButton.setText("₹ " + league.getProductCode());
            } else {
                binding.imageFrame.setVisibility(View.GONE);
            }
            // When both flags are true, the caption ends as "Flexible" because that text is set
            // second. The icon is shown only for cancellable leagues and hidden otherwise.
            if (league.isCancellable()) {
                binding.captionText.setText("Guaranteed");
                binding.icon.setVisibility((View.VISIBLE));
            } else {
                binding.captionText.setText("");
                binding.icon.setVisibility(View.GONE);
            }
            if (league.isVerified()) {
                binding.captionText.setText("Flexible");
            }
            // Sandbox leagues get "M" on the upcoming background; all others get "S" on the
            // completed background.
            if (league.isSandbox()) {
                binding.timeText.setBackground(getResources().getDrawable(R.drawable.bg_status_upcoming));
                binding.timeText.setText("M");
            } else {
                binding.timeText.setBackground(getResources().getDrawable(R.drawable.bg_status_completed));
                binding.timeText.setText("S");
            }
            // getTokenType() must not be null, or equalsIgnoreCase throws. A free league or one
            // without bonus hides headerText but keeps its layout space; the others show the bonus.
            if (league.getTokenType().equalsIgnoreCase("FREE") || bonus <= 0) {
                binding.headerText.setVisibility(View.INVISIBLE);
            } else {
                binding.headerText.setVisibility(View.VISIBLE);
                binding.headerText.setText(bonus + " % Bonus");
            }
            // This block decides the final actionButton text, overriding earlier assignments, and
            // makes the button visible on every path. In debug mode a sandbox league gets a
            // trailing "+". Otherwise a user agent of "PRACTICE" (any case) gets "Join", and any
            // other gets the amount. getUserAgent() must not be null when debug mode is off.
            if (league.isDebugMode()) {
                if (league.isSandbox())
                    binding.actionButton.setText("₹ " + league.getProductCode() + "+");
                else
                    binding.actionButton.setText("₹ " + league.getProductCode());
                binding.actionButton.setVisibility(View.VISIBLE);
            } else {

                if (!league.getUserAgent().equalsIgnoreCase("PRACTICE")) {
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.actionButton.setText("₹ " + league.getProductCode());
                } else {
                    binding.actionButton.setText("Join");
                    binding.actionButton.setVisibility(View.VISIBLE);
                }
            }
            // Each listener captures this row's league, so a tap acts on the league bound at that
            // moment; rebinding the row replaces the listener. The button stores the league in the
            // activity's selectedLeague field before calling rejoinSelectedLeague.
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AllLeageActivity) getActivity()).selectedLeague = league;
                    ((AllLeageActivity) getActivity()).rejoinSelectedLeague();
                }
            });
            binding.rightRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AllLeageActivity) getActivity()).loadWinnerBreakup(league);
                }
            });
            binding.leftRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's league object and a "from" value of "league" as extras.
                    Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
                    intent.putExtra("LeagueDetails", league);
                    intent.putExtra("from", "league");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = CoordinatorBinding.inflate(inflater, container, false);
        // The binding is kept in a field because onViewCreated and the header click listeners all
        // reach the views through it.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's list must already be loaded here, because the adapter and all four sorts
        // use this reference.
        leagues = ((AllLeageActivity) getActivity()).allContests;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.itemList.setLayoutManager(layoutManager);
        adapter = new ListRecyclerAdapter(leagues, getActivity(),
                R.layout.select_league_item, this, 1);
        binding.itemList.setAdapter(adapter);
        // Starts with no arrow icon on the three other headers.
        binding.captionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Initial sort when the view is created: with the flag at its starting value false, this
        // takes the reversed branch and sets the flag to true.
        if (feeSortReversed) {
            feeSortReversed = false;
            Collections.sort(leagues, new EntryFeeComparator());
        } else {
            feeSortReversed = true;
            Collections.sort(leagues, Collections.reverseOrder(new EntryFeeComparator()));
        }
        // Fee header: clears the other three arrows, flips feeSortReversed, sorts in place and
        // shows the matching icon. It does not change any header's text colour, unlike the other
        // three headers. notifyDataSetChanged is needed because the list changed without the
        // adapter being told.
        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.captionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (feeSortReversed) {
                    feeSortReversed = false;
                    binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin, 0);
                    Collections.sort(leagues, new EntryFeeComparator());
                } else {
                    feeSortReversed = true;
                    binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin_checked, 0);
                    Collections.sort(leagues, Collections.reverseOrder(new EntryFeeComparator()));
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Spots header: turns its own text white and the other three grey, removes their arrows,
        // then alternates between SpotsComparator order (btn_pin) and its reverse
        // (btn_pin_checked).
        binding.captionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.footerText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.titleText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.captionText.setTextColor(getResources().getColor(R.color.white));
                binding.valueText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (spotsSortReversed) {
                    spotsSortReversed = false;
                    binding.captionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin, 0);
                    Collections.sort(leagues, new SpotsComparator());
                } else {
                    spotsSortReversed = true;
                    binding.captionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin_checked, 0);
                    Collections.sort(leagues, Collections.reverseOrder(new SpotsComparator()));
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Prize header: same pattern as the spots header, using PrizeComparator and
        // prizeSortReversed.
        binding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.footerText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.titleText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.captionText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.valueText.setTextColor(getResources().getColor(R.color.white));
                binding.captionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (prizeSortReversed) {
                    prizeSortReversed = false;
                    binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin, 0);
                    Collections.sort(leagues, new PrizeComparator());
                } else {
                    prizeSortReversed = true;
                    binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin_checked, 0);
                    Collections.sort(leagues, Collections.reverseOrder(new PrizeComparator()));
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Winnings header: same pattern, using WinningComparator and winningSortReversed.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.footerText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.titleText.setTextColor(getResources().getColor(R.color.white));
                binding.captionText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.valueText.setTextColor(getResources().getColor(R.color.colorTextGray));
                binding.captionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.footerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (winningSortReversed) {
                    winningSortReversed = false;
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin, 0);
                    Collections.sort(leagues, new WinningComparator());
                } else {
                    winningSortReversed = true;
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_pin_checked, 0);
                    Collections.sort(leagues, Collections.reverseOrder(new WinningComparator()));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}
