package com.lorderel.api.data.JobData;

/** A file the user picked to upload: where it is, its name and size. */
public class FileData {
    private android.net.Uri uri;
    private String name;
    private long size;

    public android.net.Uri getUri() {
        return uri;
    }

    public void setUri(android.net.Uri uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
