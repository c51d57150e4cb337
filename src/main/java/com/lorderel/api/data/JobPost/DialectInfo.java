package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class DialectInfo implements Serializable {
    private String dialect;
    private String dialectLevel;
    private String dialectLevelN;
    private String dialectN;

    public String getDialect() {
        return dialect;
    }

    public void setDialect(String dialect) {
        this.dialect = dialect;
    }

    public String getDialectLevel() {
        return dialectLevel;
    }

    public void setDialectLevel(String dialectLevel) {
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
