package base;

/**
 * Told the number of contests the user joined in a match, e.g. to show it on a tab title.
 */
public interface ContestCountListener {

    void onContestCountChanged(int count);
}
