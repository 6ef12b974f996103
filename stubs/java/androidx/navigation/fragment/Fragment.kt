/*
 * Stand-in for the one extension of androidx.navigation:navigation-fragment-ktx that the app uses
 * (the ktx artifact is not served; navigation-fragment 2.3.5 itself is real).
 */
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
