package com.fendelix.lib.rv

import android.content.Context
import android.util.AttributeSet
import com.jcodecraeer.xrecyclerview.XRecyclerView

/** The app's pull-to-refresh / load-more list. */
class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    XRecyclerView(context, attrs)
