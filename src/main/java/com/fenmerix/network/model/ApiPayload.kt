package com.fenmerix.network.model

import com.google.gson.JsonObject

/** 不另建实体时的返回体：Gson 的 JsonObject */
typealias ApiPayload = JsonObject
