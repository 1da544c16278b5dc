/*
 * Two-tab pager in which each tab opens a CreateTeamFragment built from that tab's title, and each
 * tab label joins the title with its count. The counts and selectedTab are public and are read
 * when the pager asks for titles.
 */
package app.adapter;

import app.contests.CreateTeamFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SeriesPagerAdapter extends FragmentPagerAdapter {
    ArrayList items = new ArrayList();

    public int firstCount;
    String firstTitle;
    private int leagueId;
    public int secondCount;
    String secondTitle;
    public int selectedTab = 0;

    /**
     * Note the order: the second title comes before the first.
     */
    public SeriesPagerAdapter(FragmentManager fm, String secondTitle, String firstTitle, int firstCount, int secondCount, int leagueId, ArrayList items) {
        super(fm);
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.leagueId = leagueId;
        this.items = items;
    }

    public int getCount() {
        return 2;
    }

    public CharSequence getPageTitle(int position) {
        // With firstTitle "A" and firstCount 3 the label is "A (3)".
        if (position == 0)
            return this.firstTitle + " (" + this.firstCount + ")";
        else if (position == 1)

            return this.secondTitle + " (" + this.secondCount + ")";
        return null;
    }

    public Fragment getItem(int position) {
        if (position == 0)
            return CreateTeamFragment.newInstance(this.firstTitle);

        else if (position == 1)

        return CreateTeamFragment.newInstance(this.secondTitle);
        // Positions other than 0 or 1 return null.
        return null;
    }
}
