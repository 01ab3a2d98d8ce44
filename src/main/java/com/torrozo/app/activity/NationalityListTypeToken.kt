/*
 * Gson type token for reading a JSON array into List<NationalityBean>.
 */
package com.torrozo.app.activity

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.NationalityBean

class NationalityListTypeToken : TypeToken<List<NationalityBean>>()
