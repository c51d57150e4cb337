// Stand-in for the LINE SDK's sign-in parameters (com.linecorp.linesdk, not served): scopes and bot prompt.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineAuthenticationParams {
    public enum BotPrompt { normal, aggressive }

    private final List<Scope> scopes;
    private final BotPrompt botPrompt;

    private LineAuthenticationParams(Builder builder) {
        scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
        botPrompt = builder.botPrompt;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public BotPrompt getBotPrompt() {
        return botPrompt;
    }

    public static class Builder {
        private List<Scope> scopes = Collections.emptyList();
        private BotPrompt botPrompt;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder botPrompt(BotPrompt botPrompt) {
            this.botPrompt = botPrompt;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
