/*
 * Predicate that keeps every profile bean except those with type 1.
 */
package com.torrozo.app.activity

import com.torrozo.app.entity.ProfileViewBean

object ProfileTypeFilter : (ProfileViewBean)->Boolean {

    override fun invoke(bean: ProfileViewBean): Boolean {
        return bean.type != 1
    }

}
