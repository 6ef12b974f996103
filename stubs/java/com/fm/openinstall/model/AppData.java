/*
 * Stand-in for the OpenInstall SDK (com.fm.openinstall.model.AppData; not served): the channel and
 * the data an install or wake-up link carried.
 */
package com.fm.openinstall.model;

public class AppData {

    private String channel = "";
    private String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
