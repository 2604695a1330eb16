/*
 * A Cordova system web view that turns on file access and returns back-key events unconsumed, so
 * the hosting screen handles them.
 */
package com.fendelix.web

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.annotation.Keep
import org.apache.cordova.engine.SystemWebView

@Keep
class H5WebView(context:Context, attrs: AttributeSet? = null): SystemWebView(context, attrs) {

    init{
        // Lets pages in this view load file URLs.
        settings.allowFileAccess = true
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A null event goes unchanged to the superclass.
        return if (event != null) {
            when(event.keyCode){
                KeyEvent.KEYCODE_BACK->{
                    //返回键不由WebView处理
                    false
                }
                else->super.dispatchKeyEvent(event)
            }
        }else super.dispatchKeyEvent(event)
    }

}
