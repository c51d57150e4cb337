// Stand-in for Firebase Remote Config's update notice (firebase-config, not served): the keys whose values changed.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConfigUpdate {
    private final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(new HashSet<>(updatedKeys));
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
