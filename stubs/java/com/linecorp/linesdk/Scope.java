// Stand-in for the LINE SDK's permission scope (com.linecorp.linesdk, not served): the one scope the app asks for.
package com.linecorp.linesdk;

public class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
