/*
 * Copies the launching intent's "args_frag" Parcelable and "args_frag_back" boolean into a
 * GeneralActivity's cFrag and back. ARouter's inject call in onCreate runs it.
 */
package com.dordaza.library.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GeneralActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GeneralActivity
        substitute.cFrag = substitute.intent.getParcelableExtra("args_frag")
        // A missing extra keeps back at its current value.
        substitute.back = substitute.intent.getBooleanExtra("args_frag_back", substitute.back)
    }
}
