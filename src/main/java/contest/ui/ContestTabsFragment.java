/*
 * Hosts a tabbed pager whose Upcoming, Live and Completed pages are contest-list fragments, each
 * built with this fragment's categoryIndex. onViewCreated links the TabLayout to the ViewPager,
 * then setupTabs installs the pager adapter, whose page titles become the tab labels.
 */
package contest.ui;

import app.binding.TabViewPagerBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ContestTabsFragment extends Fragment {

    TabViewPagerBinding binding;
    private int categoryIndex;

    public ContestTabsFragment() {
    }

    public ContestTabsFragment(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both, so index i of
     * each list describes the same tab.
     */
    public class ContestPagerAdapter extends FragmentPagerAdapter {
        private List fragments = new ArrayList<>();
        private List titles = new ArrayList<>();

        /**
         * With this constructor FragmentPagerAdapter reports the current page through
         * setUserVisibleHint, which the Live and Completed pages use to start their first load.
         */
        public ContestPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        public void addFragment(Fragment fragment, String tabTitle) {
            fragments.add(fragment);
            titles.add(tabTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TabViewPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        setupTabs();
    }

    private void setupTabs() {
        // Uses the child fragment manager so the pages are nested in this fragment; the order of
        // the addFragment calls is the tab order.
        ContestPagerAdapter adapter = new ContestPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new UpcomingContestsFragment(categoryIndex), "Upcoming");
        adapter.addFragment(new LiveContestsFragment(categoryIndex), "Live");
        adapter.addFragment(new CompletedContestsFragment(categoryIndex), "Completed");
        binding.pager.setAdapter(adapter);
    }
}
