/*
 * Wraps one non-null EventBean as a Serializable DefaultEntity.
 */
package com.torrozo.app.entity

import java.io.Serializable

data class EventDetailBean(val data: EventBean) : DefaultEntity(), Serializable
