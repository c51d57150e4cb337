/*
 * Holds a validity check answer at two levels: an int status on the outer object, and a Result
 * with its own boolean status and a message string.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Whether a name, phone or email may be used (30017). */
public class CheckIsValidData extends ExtensionData implements Serializable {
    /**
     * An int that starts at 0 and is separate from the boolean status inside Result; the two are
     * read independently.
     */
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
        private boolean status;
        private String message;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Reads the same field as isStatus, so both names always return one value.
         */
        public boolean getStatus() {
        return status;
        }
    }
}
