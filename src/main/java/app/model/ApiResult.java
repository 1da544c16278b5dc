/*
 * Holds one server reply, a success flag plus message, token, email and title strings, with a
 * plain getter and setter for each. Nothing is computed or checked, so each field stays null or
 * false until it is set.
 */
package app.model;

public class ApiResult {
    /**
     * Package-private, so classes in app.model can set it directly without going through
     * setSuccess.
     */
    boolean success;
    private String message;
    private String token;
    private String email;
    private String title;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
