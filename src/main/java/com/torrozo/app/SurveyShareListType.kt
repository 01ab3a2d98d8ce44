/*
 * Gson type token for List<SurveyShareBean?>, keeping the element type that erasure would
 * otherwise drop.
 */
package com.torrozo.app

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.SurveyShareBean

class SurveyShareListType  : TypeToken<List<SurveyShareBean?>>()
