// Stand-in for androidx.viewbinding (Google's Maven only, not served here): the binding type.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
