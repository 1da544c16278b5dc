package P6;

import app.disposables.CompositeDisposable;
import app.disposables.Disposable;

/**
 * The CompositeDisposable under the short name these callers use; c is add.
 */
public class a_2 extends CompositeDisposable {

    public boolean c(Disposable d) {
        return add(d);
    }
}
