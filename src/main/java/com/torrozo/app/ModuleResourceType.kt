/*
 * Gson type token that carries ModuleResourceResponse.Data? as a runtime type for parsing.
 */
package com.torrozo.app

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.ModuleResourceResponse

class ModuleResourceType  : TypeToken<ModuleResourceResponse.Data?>()
