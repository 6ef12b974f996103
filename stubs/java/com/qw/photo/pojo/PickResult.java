/*
 * Stand-in for CoCo (soulqw; com.qw.photo.pojo.PickResult; not served): the picked image as a file
 * on the device.
 */
package com.qw.photo.pojo;

public class PickResult {

    private final String localPath;

    public PickResult(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
