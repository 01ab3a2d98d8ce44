/*
 * Captures the type List<NationalityBean> so Gson can deserialize a JSON array into that list.
 */
package com.torrozo.app.fragment

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.NationalityBean

class NationalityListType : TypeToken<List<NationalityBean>?>()
