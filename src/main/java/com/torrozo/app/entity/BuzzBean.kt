/*
 * Carries one nullable BuzzListBean.Buzz as data, extending DefaultEntity.
 */
package com.torrozo.app.entity

data class BuzzBean(val data: BuzzListBean.Buzz?) : DefaultEntity()
