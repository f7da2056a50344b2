/*
 * A plain holder of the version answer: public int and String fields, each read back by a getter
 * that returns it unchanged, with no default or check.
 */
package com.jalvivio.user.entity;

/**
 * The newest version of the app: its code, whether the update is forced (1), what it brings and
 * where to download it.
 */
public class VersionEntity {

    public int versionCode;
    public int forcedUpdate;
    public String description;
    public String filepath;

    public int getVersionCode() {
        return versionCode;
    }

    public int getForcedUpdate() {
        return forcedUpdate;
    }

    public String getDescription() {
        return description;
    }

    public String getFilepath() {
        return filepath;
    }
}
