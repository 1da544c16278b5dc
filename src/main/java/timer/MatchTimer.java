package timer;

import app.api.ApiClient;

/**
 * The ApiClient tick source under the name the team and contest screens use.
 */
public class MatchTimer extends ApiClient {

    private MatchTimer() {
    }
}
