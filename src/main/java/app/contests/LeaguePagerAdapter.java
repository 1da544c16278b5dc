/*
 * Supplies a two-page tab set for one league. Page 0 is a WinningsFragment and page 1 a
 * JoinedTeamsFragment, both built from the contest, league and lists given to the constructor.
 * getPageTitle and getItem use the same positions, so each tab label matches its page; any other
 * position returns null.
 */
package app.contests;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.MatchInfo;
import app.model.PaymentRequest;

import java.util.ArrayList;

public class LeaguePagerAdapter extends FragmentPagerAdapter {
    ArrayList winners = new ArrayList<>();
    ArrayList leaderboard;

    private PaymentRequest league;
    MatchInfo contest;
    String leagueTitle, leagueCategory, leagueStatus;
    public LeaguePagerAdapter(FragmentManager fm, MatchInfo contest, PaymentRequest league, ArrayList winners, ArrayList leaderboard, String title, String leagueCategory, String leagueStatus) {
        super(fm);
        new ArrayList<>();
        this.winners = winners;
        this.leaderboard = leaderboard;
        this.league = league;
        this.contest = contest;
        this.leagueTitle = title;
        this.leagueCategory = leagueCategory;
        this.leagueStatus = leagueStatus;
    }

    @Override
    public int getCount() {
        // Must match the branches in getPageTitle and getItem; adding a page needs a branch in
        // both.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "Winnings";
        else if (position == 1)
            return "Leaderboard";
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return WinningsFragment.newInstance(contest, league, winners, leaderboard, "Winnings");
        else if (position == 1)
            return JoinedTeamsFragment.newInstance(contest, league, winners, leaderboard, "Active", leagueTitle, leagueCategory, leagueStatus);

        return null;
    }
}
