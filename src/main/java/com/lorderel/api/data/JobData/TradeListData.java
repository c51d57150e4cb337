/*
 * Defines two nested holders and no fields of its own: Fixed, for an entry with a number, a title
 * and a boolean status, and Custom, for an entry with a number and a name.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The trades the user may hide from: the fixed ones and his own. */
public class TradeListData implements Serializable {
    public static class Fixed implements Serializable {
        private int no;
        private String title;
        /**
         * A primitive, so it reads false until it is set.
         */
        private boolean status;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    
        /**
         * Returns the same field as isStatus, so both the is and the get name read one value.
         */
        public boolean getStatus() {
            return status;
        }
    }

    public static class Custom implements Serializable {
        private int no;
        private String name;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
