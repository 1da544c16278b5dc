package app.contest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TitledFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.torlaro.android.R;

import contest.ui.ContestTabsFragment;

/**
 * The "My Match" bottom tab: the same four games as the home screen, each with what the user has
 * joined. Tournament shows the upcoming / live / completed matches, the other games their
 * contest history with each game's result.
 */
public class MatchFragment extends Fragment {

    public MatchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        adapter.addFragment(new ContestTabsFragment(0), "Tournament");
        adapter.addFragment(new ContestListFragment("2"), "H2H Game");
        adapter.addFragment(new ContestListFragment("3"), "Number Game");
        adapter.addFragment(new ContestListFragment("4"), "Ludo Game");
        ViewPager pager = view.findViewById(R.id.match_pager);
        pager.setAdapter(adapter);
        TabLayout tabs = view.findViewById(R.id.match_tabs);
        tabs.setupWithViewPager(pager);
    }
}
