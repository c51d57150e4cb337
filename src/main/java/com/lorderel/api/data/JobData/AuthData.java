/*
 * Wraps one nested Payload that holds a single string; getPayload returns null until setPayload
 * runs, so a reader must check it before calling getIchinokata, which is itself null until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Talent test log-in (40000). */
public class AuthData extends ExtensionData implements Serializable {
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static class Payload implements Serializable {
        private String ichinokata;

        public String getIchinokata() {
            return ichinokata;
        }

        public void setIchinokata(String ichinokata) {
            this.ichinokata = ichinokata;
        }
    }
}
