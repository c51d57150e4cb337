/*
 * Wraps a single nested Result whose one boolean carries the answer; getResult returns null until
 * setResult runs, so check it before reading the flag.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a special activity sign-up (30029). */
public class ActivityTaskSignUpData extends ExtensionData implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private boolean status;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    
        /**
         * Reads the same field as isStatus, so the two always agree.
         */
        public boolean getStatus() {
            return status;
        }
    }
}
