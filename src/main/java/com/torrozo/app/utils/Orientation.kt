/*
 * Eight directions: four edge-to-edge and four corner-to-corner, named start_end.
 */
package com.torrozo.app.utils

enum class Orientation {
     TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR
}
