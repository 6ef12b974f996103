/*
 * Declares an empty marker interface that has no members of its own.
 */
package com.dordaza.library.net

interface IBaseNetApi
