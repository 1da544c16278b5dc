/*
 * Shows an error message with a retry button; once the network is available, the button relaunches
 * an activity and finishes the current one. configure should be called before the view is created,
 * since onCreateView reads the message then. Without it the label shows null, because string
 * concatenation prints a null reference that way.
 */
package app.contests;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppUtils;

import com.torlaro.android.R;

/**
 * Built on the platform android.app.Fragment, not the support library one.
 */
public class RetryFragment extends Fragment {

    private Button btnRetry;
    private Activity mActivity;
    private String mMessage;

    public RetryFragment() {
        // Required empty public constructor
    }
    /**
     * Stores the activity whose class is relaunched and the message text; either may be left
     * unset.
     */
    public void configure(Activity aActivity, String aMessage){
        mActivity = aActivity;
        mMessage = aMessage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.retry_error, container, false);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvMessage.setText("" + mMessage);
        btnRetry = (Button) view.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restart the configured activity once the network is back
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    // Relaunches the configured activity's class, or the host's own class when
                    // none was configured; NEW_TASK with CLEAR_TOP plus finish replaces the
                    // current screen. Without a network connection the tap does nothing.
                    Intent intent = new Intent(getActivity(), getParentActivity().getClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        return view;
    }

    private Activity getParentActivity() {
        return mActivity != null ? mActivity : getActivity();
    }

}
