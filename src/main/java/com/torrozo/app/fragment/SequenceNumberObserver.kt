/*
 * In mode 0 it records, per conversation, the highest sequence number among messages from the
 * other side into SessionState.latestSequenceNumbers; mode 1 ignores updates.
 */
package com.torrozo.app.fragment

import androidx.lifecycle.Observer
import com.torrozo.app.SessionState
import com.torrozo.app.chat.Message

class SequenceNumberObserver() : Observer<Any?> {
   var mode: Int = 0
      private set
   constructor(cameraBinder: Any):this() {
      mode = 1;
   }
    public override fun onChanged(t: Any?) {
        when(mode){
            0-> {
                val t1 = t as List<Message>?
                if (t1 == null) return;
                // Messages without a conversation id are skipped, and a null sequence number
                // counts as 0. Each batch overwrites the stored value, even with a lower number.
                val messages = t1.filter { it.isFromOther() }.groupBy { it.conversationId }
                messages.forEach { e ->
                    if (e.key != null){
                        val max = e.value.maxOf { it.sequenceNumber ?: 0L }
                        SessionState.latestSequenceNumbers[e.key!!] = max
                    }
                }
            }
            1-> {
            }
        }
    }
}
