/*
 * Pairs an int code and a message with a Token.Result, whose fields belong to Token and are not
 * read here.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a token refresh (50017): code 0 and the new token. */
public class RefreshTokenData extends ExtensionData implements Serializable {
    /**
     * A primitive int, so a missing code reads as 0, the same value the class comment gives for
     * success.
     */
    private int code;
    private String message;
    private Token.Result token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Token.Result getToken() {
        return token;
    }

    public void setToken(Token.Result token) {
        this.token = token;
    }
}
