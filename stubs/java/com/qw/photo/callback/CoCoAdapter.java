/*
 * Stand-in for CoCo (soulqw; com.qw.photo.callback.CoCoAdapter; not served): receives the result of
 * a pick or take; the caller overrides what it needs.
 */
package com.qw.photo.callback;

public abstract class CoCoAdapter<T> {

    public void onSuccess(T data) {
    }
}
