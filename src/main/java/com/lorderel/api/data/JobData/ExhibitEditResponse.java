/*
 * Wraps an edit answer in a nested Result holding a status flag and a message. result stays null
 * until setResult runs, so callers should check it first.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a link attachment edit (20202/20204/20205) and of a recall (20212). */
public class ExhibitEditResponse extends ExtensionData implements Serializable {
    private Result result;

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
         * Returns the same field as isStatus, so both getters always agree; the value is false
         * until setStatus runs.
         */
        public boolean getStatus() {
        return status;
        }
    }
}
