package app.disposables;

/**
 * The CompositeDisposable under the name these callers use.
 */
public class DisposableGroup extends CompositeDisposable {
}
