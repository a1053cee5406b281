package com.ql.recovery.http.exception;

/**
 * Every failure of an API call reaches the subscribers as an ApiException: the server's code and
 * message, or a local code for a network or parse error.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
