package com.dordaza

import java.util.HashMap

/**
 * Event 消息
 */
open class EventMessage(

  var type: Int,
  var action: String = "",
  var other: HashMap<String, Any> = hashMapOf()
)
