/*
 * Carries a suitability comparison in six fields: five strings (mySelf, others, imbolden,
 * resumeName and style) and a nested Result holding a success flag and a message. Every field
 * starts null and is set on its own, so any of them may still be null when read.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteSuitableData extends ExtensionData implements Serializable {
    private String imbolden;
    private String mySelf;
    private String others;
    /**
     * Null until setResult runs; check it before calling isStatusSuccess or getMessage, or the
     * call throws a NullPointerException.
     */
    private Result result;
    private String resumeName;
    private String style;

    public String getImbolden() {
        return imbolden;
    }

    public void setImbolden(String imbolden) {
        this.imbolden = imbolden;
    }

    public String getMySelf() {
        return mySelf;
    }

    public void setMySelf(String mySelf) {
        this.mySelf = mySelf;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /** Whether the comparison could be made; when not, the message says why. */
    public static class Result implements Serializable {
        /**
         * A primitive defaulting to false, so an unset result reads as a failure.
         */
        private boolean statusSuccess;
        private String message;

        public boolean isStatusSuccess() {
            return statusSuccess;
        }

        public void setStatusSuccess(boolean statusSuccess) {
            this.statusSuccess = statusSuccess;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
