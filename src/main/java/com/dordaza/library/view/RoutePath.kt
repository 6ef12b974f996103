/*
 * Exposes the general host page's route under the view package.
 */
package com.dordaza.library.view

import com.dordaza.library.config.Cons

object RoutePath {
    const val GENERAL_PATH = Cons.ROUTER_GENERAL
}
