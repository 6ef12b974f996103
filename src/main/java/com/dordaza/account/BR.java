/*
 * Maps each data-binding variable name to a fixed integer id, with _all at 0; the sixteen ids run
 * from 0 to 15 with no gaps or repeats, so each id names exactly one variable.
 */
package com.dordaza.account;

public class BR {
    public static final int _all = 0;
    public static final int click = 7;
    public static final int filter = 9;
    public static final int firstMan = 10;
    public static final int fm = 5;
    public static final int image = 1;
    public static final int item = 3;
    public static final int m = 8;
    public static final int man = 13;
    public static final int me = 11;
    public static final int model = 12;
    public static final int num = 6;
    public static final int secondMan = 4;
    public static final int selected = 15;
    public static final int thirdMan = 2;
    public static final int user = 14;
}
