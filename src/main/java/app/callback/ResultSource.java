/*
 * Producer that delivers its outcome to a ResultListener passed to subscribe.
 */
package app.callback;

public interface ResultSource {
    void subscribe(ResultListener callback);
}
