/*
 * Holds the one ILoader used app-wide; setLoader swaps it in, and getLoader creates a GlideLoader
 * on first use when none is set.
 */
package com.dordaza.library.net.loader

object LoaderManager {
    private var innerLoader: ILoader? = null

    fun setLoader(loader: ILoader) {
        innerLoader = loader
    }

    fun getLoader(): ILoader {
        if (innerLoader == null) {
            synchronized(LoaderManager::class.java) {
                if (innerLoader == null) {
                    innerLoader = GlideLoader()
                }
            }
        }
        return innerLoader!!
    }

}
