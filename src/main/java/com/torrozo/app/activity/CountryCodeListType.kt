package com.torrozo.app.activity

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.CountryCodeEntity

// Gson type of a list of country codes.
class CountryCodeListType : TypeToken<List<CountryCodeEntity>>()
