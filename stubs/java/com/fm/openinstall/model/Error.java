/*
 * Stand-in for the OpenInstall SDK (com.fm.openinstall.model.Error; not served): named as a type
 * only.
 */
package com.fm.openinstall.model;

public class Error {
}
