/*
 * Exposes one permission name as a string constant under Manifest.permission.
 */
package com.dordaza.dilmil.android;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE = "com.torvozo.permission.sofire.RECEIVE";
  }
}
