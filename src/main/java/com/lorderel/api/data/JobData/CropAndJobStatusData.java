/*
 * Holds three id lists (jobs delivered, jobs collected and companies collected) plus a status flag
 * and a message. setup() turns the delivered list into a set of id strings, so a job id can be
 * tested with one contains call instead of scanning the list. The set is rebuilt only by setup(),
 * so setup() must run after setJobDeliverList or after deserialization, before the set is read.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/** The jobs applied to and the jobs and companies collected (20025). */
public class CropAndJobStatusData extends ExtensionData implements Serializable {
    private boolean status;
    private String message;
    private ArrayList<Type> jobDeliverList;
    private ArrayList<Type> jobCollectionList;
    private ArrayList<Type> companyCollectionList;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Type> getJobDeliverList() {
        return jobDeliverList;
    }

    public void setJobDeliverList(ArrayList<Type> jobDeliverList) {
        this.jobDeliverList = jobDeliverList;
    }

    public ArrayList<Type> getJobCollectionList() {
        return jobCollectionList;
    }

    public void setJobCollectionList(ArrayList<Type> jobCollectionList) {
        this.jobCollectionList = jobCollectionList;
    }

    public ArrayList<Type> getCompanyCollectionList() {
        return companyCollectionList;
    }

    public void setCompanyCollectionList(ArrayList<Type> companyCollectionList) {
        this.companyCollectionList = companyCollectionList;
    }

    /** The applied job ids as text, filled by setup(). */
    private transient HashSet<String> jobDeliverHashSet = new HashSet<>();

    public HashSet<String> getJobDeliverHashSet() {
    return jobDeliverHashSet;
    }

    /** Fills jobDeliverHashSet from jobDeliverList. */
    public void setup() {
    // Builds a fresh set rather than clearing the old one, so a set obtained earlier keeps its old
    // ids. For ids 12, 12 and 7, the new set holds "12" and "7".
    jobDeliverHashSet = new HashSet<>();
    // A null list leaves the set empty instead of throwing.
    if (jobDeliverList != null) {
    for (Type item : jobDeliverList) jobDeliverHashSet.add(String.valueOf(item.getId()));
    }
    }

    public static class Type implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
