/*
 * Six fixed wallet tabs: each position maps to a value and key pair passed to
 * WalletFragment.newInstance, while the tab labels come from a separate chain of checks, so a
 * label need not equal its key.
 */
package app.adapter;

import app.contests.WalletFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class WalletPagerAdapter extends FragmentPagerAdapter {
    private ArrayList tabs = new ArrayList();

    public WalletPagerAdapter(FragmentManager fm, ArrayList tabs) {
        super(fm);
        this.tabs = tabs;
    }

    public int getCount() {
        // Fixed at six to match positions 0 to 5 in getItem and getPageTitle.
        return 6;
    }

    public Fragment getItem(int position) {
        String value;
        String key;
        if (position == 0) {
            value = "ALL";
            key = "All";
        } else if (position == 1) {
            value = "WINNING_AMOUNT";
            key = "Winnings";
        } else if (position == 2) {
            value = "PG_ADD_CASH";
            key = "Deposit";
        } else if (position == 3) {
            value = "WITHDRAW_REQUEST";
            key = "Withdraw";
        } else if (position == 4) {
            value = "BONUS";
            key = "BONUS";
        } else if (position == 5) {
            value = "TDS";
            key = "TDS";
        } else {
            // Positions outside 0 to 5 get no fragment.
            return null;
        }
        // For example position 3 creates WalletFragment.newInstance("WITHDRAW_REQUEST",
        // "Withdraw") while its tab label is "Withdrawal".
        return WalletFragment.newInstance(value, key);
    }

    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "All ";
        else if (position == 1)
            return "Winnings";
        else if (position == 2)
            return "Deposit";
        else if (position == 3)
            return "Withdrawal";
        else if (position == 4)
            return "Bonus";
        else if (position == 5)
            return "TDS";
        // As in getItem, positions outside 0 to 5 give null.
        return null;
    }
}
