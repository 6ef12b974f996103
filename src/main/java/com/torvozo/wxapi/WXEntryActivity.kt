/*
 * Declares an empty WXEntryActivity class that has no supertype and no members.
 */
package com.torvozo.wxapi

class WXEntryActivity
