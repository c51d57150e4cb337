/*
 * Holds one dialect entry: an int dialect code and an int level code, each beside a String of the
 * same name ending in N. No method links a code to its String, so each pair is set separately and
 * can disagree. Ints read 0 and Strings read null until set.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class DialectInfo implements Serializable {
    private int dialect;
    private int dialectLevel;
    private String dialectLevelN;
    private String dialectN;

    public int getDialect() {
        return dialect;
    }

    public void setDialect(int dialect) {
        this.dialect = dialect;
    }

    public int getDialectLevel() {
        return dialectLevel;
    }

    public void setDialectLevel(int dialectLevel) {
        this.dialectLevel = dialectLevel;
    }

    public String getDialectLevelN() {
        return dialectLevelN;
    }

    public void setDialectLevelN(String dialectLevelN) {
        this.dialectLevelN = dialectLevelN;
    }

    public String getDialectN() {
        return dialectN;
    }

    public void setDialectN(String dialectN) {
        this.dialectN = dialectN;
    }
}
