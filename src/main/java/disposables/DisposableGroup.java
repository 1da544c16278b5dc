package disposables;

import app.disposables.CompositeDisposable;

/**
 * The CompositeDisposable under the name these callers use.
 */
public class DisposableGroup extends CompositeDisposable {
}
