// Stand-in for the LINE SDK's error data (com.linecorp.linesdk, not served): a message, printed by toString.
package com.linecorp.linesdk;

public class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
