/*
 * Wraps a Payload that carries one boolean, isMatch.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of the talent test match switch (40006). */
public class MatchData extends ExtensionData implements Serializable {
    /**
     * Null until set, so reading getPayload().isMatch() needs a null check.
     */
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static class Payload implements Serializable {
        /**
         * Defaults to false; its accessors are isMatch() and setMatch.
         */
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean isMatch) {
            this.isMatch = isMatch;
        }
    }
}
