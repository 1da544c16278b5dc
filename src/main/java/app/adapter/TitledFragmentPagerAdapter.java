/*
 * Builds pages from add calls: fragments and titles are kept in two lists at matching indexes, and
 * the count, page and title are read straight from them. The behaviour value is passed through to
 * FragmentPagerAdapter.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> titles = new ArrayList<>();

    public TitledFragmentPagerAdapter(FragmentManager fm, int behaviour) {
        super(fm, behaviour);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Add every page before the adapter is attached, since no notifyDataSetChanged is made here.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void addFragmentWithTitle(Fragment fragment, String title, String firstColor) {
        fragments.add(fragment);
        titles.add(title);
    }
}
