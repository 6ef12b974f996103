/*
 * Stand-in for CoCo (soulqw; com.qw.photo.pojo.DisposeResult; not served): the file the taken
 * image was saved to.
 */
package com.qw.photo.pojo;

import java.io.File;

public class DisposeResult {

    private final File savedFile;

    public DisposeResult(File savedFile) {
        this.savedFile = savedFile;
    }

    public File getSavedFile() {
        return savedFile;
    }
}
