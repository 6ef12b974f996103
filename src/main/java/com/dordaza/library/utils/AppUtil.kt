/*
 * Checks whether a given app package is installed by scanning the full installed-package list,
 * with shortcut checks for three fixed package names that each delegate to checkApkExist.
 */
package com.dordaza.library.utils

import android.content.Context

object AppUtil {
    const val wxPackageName = "com.tencent.mm"
    const val qqPackageName = "com.tencent.mobileqq"
    const val zfbPackageName = "com.eg.android.AlipayGphone"

    fun isWxInstalled(context: Context): Boolean {
        return checkApkExist(context, wxPackageName)
    }

    fun isQQInstalled(context: Context): Boolean {
        return checkApkExist(context, qqPackageName)
    }

    fun isZFBInstalled(context: Context): Boolean {
        return checkApkExist(context, zfbPackageName)
    }

    /**
     * Copies every installed package name into a list and searches it linearly; a null or empty
     * result from the package manager gives false.
     */
    fun checkApkExist(context: Context, packageName: String): Boolean {
        val packageInfos = context.packageManager.getInstalledPackages(0)
        val pkgNameList = ArrayList<String>()
        if (!packageInfos.isNullOrEmpty()) {
            for (i in packageInfos.indices) {
                pkgNameList.add(packageInfos[i].packageName)
            }
            return pkgNameList.contains(packageName)
        }
        return false
    }
}
