/*
 * Supplies a two-tab pager: position 0 is the winning-commission list and position 1 the
 * deposit-commission list, each created when the pager requests it.
 */
package app.affiliate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CommissionPagerAdapter extends FragmentPagerAdapter {

    public CommissionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Winning Commission";
        } else if (position == 1) {
            return "Deposit Commission";
        }
        // Positions other than the two counted by getCount get null.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CommissionFragment();
        } else if (position == 1) {
            return new DepositCommissionFragment();
        }
        return null;
    }
}
