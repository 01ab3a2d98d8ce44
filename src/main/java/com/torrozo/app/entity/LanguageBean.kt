/*
 * A mutable language option with an int icon and a selected flag.
 */
package com.torrozo.app.entity

class LanguageBean(var language: String?, var icon: Int, var isSelect: Boolean)
