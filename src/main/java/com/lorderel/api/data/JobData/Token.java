/*
 * Wraps a token answer in two levels: an int status, and a Result with the access and refresh
 * tokens, the token type and expires_in. Reading the access token takes
 * getResult().getAccess_token(), where getResult returns null until setResult has run.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The access token of the member, as kept in UserData.tokenJson. */
public class Token implements Serializable {
    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private String access_token;
        private String refresh_token;
        private String token_type;
        /**
         * A boxed Integer, not an int, so it can be null; unboxing a null value into an int throws
         * a NullPointerException.
         */
        private Integer expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public Integer getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(Integer expires_in) {
            this.expires_in = expires_in;
        }
    }
}
