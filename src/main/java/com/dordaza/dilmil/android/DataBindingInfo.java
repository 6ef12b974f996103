/*
 * Declares an empty public class with no fields or methods.
 */
package com.dordaza.dilmil.android;

public class DataBindingInfo {

}
