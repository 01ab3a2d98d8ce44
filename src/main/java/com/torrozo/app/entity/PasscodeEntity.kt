/*
 * Nullable passcode payload with a visibility flag and optional room codes, extending
 * DefaultEntity.
 */
package com.torrozo.app.entity

data class PasscodeEntity(
      val data: Data?
) : DefaultEntity() {

    data class Data(
            val showPasscode : Boolean,
            val passcode : String?,
          val roomCodes:ArrayList<String>?
    )

}
