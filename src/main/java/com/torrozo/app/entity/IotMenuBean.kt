/*
 * Menu item holding an Int res, optional text and a showPoint flag.
 */
package com.torrozo.app.entity

class IotMenuBean(var res: Int, var text: String?, val showPoint: Boolean)
