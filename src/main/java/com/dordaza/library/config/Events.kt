/*
 * Wraps the default EventBus so app events are posted as EventMessage values keyed by the type
 * codes below, and subscribers register or unregister only when needed.
 */
package com.dordaza.library.config

import com.dordaza.library.entity.EventMessage
import org.greenrobot.eventbus.EventBus

object Events {

    const val EVENT_WALLET: Int = 0x1000
    const val EVENT_USER_AVATAR_NAME: Int = 0x1001
    const val EVENT_USER_OTHER: Int = 0x1002
    const val EVENT_USER_IMAGES_ADD: Int = 0x1003
    const val EVENT_USER_IMAGES_REMOVE: Int = 0x1004

    const val EVENT_MSG_NUM_UNREAD: Int = 0x2001


    fun post(type: Int, message: Any = "") {
        EventBus.getDefault().post(EventMessage(type, message))
    }

    fun register(subscriber: Any) {
        // EventBus refuses a second registration of the same subscriber, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().unregister(subscriber)
    }
}
