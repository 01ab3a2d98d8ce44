/*
 * Models a nested popup response: a popup image with its pixel size, optional link and expiry
 * text, plus optional Action and Info boxes placed by x, y, width and height.
 */
package com.torrozo.app.entity

data class PopupEntity(
    val data: PopupEntity.Data?
) : DefaultEntity() {

    data class Data(
        val popup: PopupEntity.Data.Popup?
    ) {

        data class Popup(
            val typeC: String,
            val expiredOn: String?,
            val imagePath: String?,
            val link: String?,
            val imageWidth: Int,
            val imageHeight: Int,
            val action: PopupEntity.Data.Popup.Action?,
            val info: PopupEntity.Data.Popup.Info?
        ) {
            data class Info(
                val x: Float,
                val y: Float,
                val height: Int,
                val width: Int,
                val link: String?
            )

            /**
             * Has the same box fields as Info, but carries optional text instead of a link.
             */
            data class Action(
                val x: Float,
                val y: Float,
                val height: Int,
                val width: Int,
                val text: String?
            )
        }
    }
}
