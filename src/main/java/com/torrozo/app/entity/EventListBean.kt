/*
 * Serializable list of EventBean items, where both data and events may be null.
 */
package com.torrozo.app.entity

import java.io.Serializable
import java.util.ArrayList

data class EventListBean(val data: Data?) : DefaultEntity(), Serializable {
    data class Data(val events: ArrayList<EventBean>?)
}
