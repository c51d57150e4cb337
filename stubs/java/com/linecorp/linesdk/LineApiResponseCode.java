// Stand-in for the LINE SDK's result codes (com.linecorp.linesdk, not served).
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
