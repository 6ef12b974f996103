package com.dordaza.mvvm

import android.app.Application

/**
 * The Application base of the app modules.
 */
open class BaseApplication : Application()
