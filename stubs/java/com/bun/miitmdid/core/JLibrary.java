/*
 * Stand-in for the MSA OAID SDK (miit_mdid; com.bun.miitmdid.core.JLibrary; vendor AAR with native
 * libraries, not served). Plain: there is nothing to load.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
