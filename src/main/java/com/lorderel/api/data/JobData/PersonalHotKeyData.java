/*
 * Represents one hot key with a name, a type, a KKLab flag and a list of ExtData pairs, and clones
 * itself with a copied ext list.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** A personal hot key of the home page (30030). */
public class PersonalHotKeyData extends ExtensionData implements Serializable, Cloneable {
    private String keyName;
    private String type;
    private boolean KKLab;
    private ArrayList<ExtData> ext;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isKKLab() {
        return KKLab;
    }

    public void setKKLab(boolean KKLab) {
        this.KKLab = KKLab;
    }

    public ArrayList<ExtData> getExt() {
        return ext;
    }

    public void setExt(ArrayList<ExtData> ext) {
        this.ext = ext;
    }

    @Override
    public PersonalHotKeyData clone() {
    try {
    PersonalHotKeyData copy = (PersonalHotKeyData) super.clone();
    // If ext is null the copy keeps null; otherwise a new list replaces the reference the copy got
    // from super.clone(), so the two objects never share one list.
    if (ext != null) {
    copy.ext = new ArrayList<>(ext.size());
    for (ExtData d : ext) {
    ExtData c = null;
    // Null entries stay null at the same position, so [A, null, B] becomes [A2, null, B2], with A2
    // and B2 new objects holding the same keyID and parameter strings; editing A2 leaves A
    // unchanged.
    if (d != null) {
    c = new ExtData();
    c.setKeyID(d.getKeyID());
    c.setParameter(d.getParameter());
    }
    copy.ext.add(c);
    }
    }
    return copy;
    } catch (CloneNotSupportedException e) {
    // The class implements Cloneable, so this path is not expected and is turned into an
    // AssertionError instead of a checked exception.
    throw new AssertionError(e);
    }
    }

    public static class ExtData implements Serializable {
        private String keyID;
        private String parameter;

        public String getKeyID() {
            return keyID;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }
    }
}
