/*
 * Supplies a three-tab pager: each position builds a new league, contest-list or team fragment,
 * and the tab titles read static counters kept on NewLeagueFragment, so a title shows whatever
 * count those fields hold when the pager asks for it.
 */
package app.adapter;

import app.contest.LeagueListFragment;
import app.contests.MyTeamFragment;
import app.contests.NewLeagueFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ContestPagerAdapter extends FragmentPagerAdapter {
    ArrayList fragments = new ArrayList();
    ArrayList titles = new ArrayList();
    private String primaryKey;
    private String secondaryKey;

    public ContestPagerAdapter(FragmentManager fm, String primaryKey, String secondaryKey) {
        super(fm);
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    /**
     * Fixed at three to match the three branches in getItem and getPageTitle.
     */
    public int getCount() {
        return 3;
    }

    public Fragment getItem(int position) {
        if (position == 0)
            return NewLeagueFragment.newInstance("SERIES");
        else if (position == 1)

            return LeagueListFragment.newInstance("WEEKLY");
        else if (position == 2)

            return MyTeamFragment.newInstance("WEEKLY", "NewLeagueActivity");
        // Positions outside 0 to 2 get no fragment.
        return null;


    }

    /**
     * With NewLeagueFragment.teamCount at 2, position 2 reads "My Team (2)".
     */
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "Contest";
        else if (position == 1)
            return "My Contest (" + NewLeagueFragment.contestJoinedCount + ")";
        else if (position == 2)
            return "My Team (" + NewLeagueFragment.teamCount + ")";
        return null;
    }

}
