package app.contest;

import com.torlaro.android.activity.ContestViewActivity;

/**
 * The Commentary tab of the live round screen: the live score of the match that screen shows
 * (target, run rates, bowlers, batsmen and the over rows).
 */
public class CommentaryFragment extends LiveScoreFragment {

    public CommentaryFragment() {
        super(ContestViewActivity.matchId);
    }
}
