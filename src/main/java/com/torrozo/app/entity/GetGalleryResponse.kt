/*
 * Wraps a non-null Data whose galleries list of strings may be null.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class GetGalleryResponse(
        val data: Data
) : DefaultEntity() {

    data class Data(
            val galleries: ArrayList<String>?
    )

}
