package com.fendelix.lib.banner.bean

import c.k.c.l

/**
 * Both are lateinit, so reading either before assignment throws
 * UninitializedPropertyAccessException.
 */
class BannerItemBean {
    lateinit var url: String
    lateinit var data: l
}
