/*
 * Payload for Events.post: type picks the event, and message carries its data.
 */
package com.dordaza.library.entity

data class EventMessage(val type: Int, val message: Any = "")
