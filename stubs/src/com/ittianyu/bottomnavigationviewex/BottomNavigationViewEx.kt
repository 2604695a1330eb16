// Stand-in for BottomNavigationViewEx (com.ittianyu; not served by the registry): Material's
// BottomNavigationView, whose item selection and listener the callers use, under the name they import.
package com.ittianyu.bottomnavigationviewex

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationViewEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs)
