package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the side screens: shows the layout that the screen names through one of the three
 * layout hooks, before the screen's own onCreate goes on (a screen may set another view after).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutId();
        if (layout == 0) {
            layout = getLayoutResId();
        }
        if (layout == 0) {
            layout = getLayoutResource();
        }
        if (layout != 0) {
            setContentView(layout);
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getLayoutResource() {
        return 0;
    }
}
