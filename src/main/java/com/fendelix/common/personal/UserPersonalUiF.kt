/*
 * Reuses the agent account page for ordinary users, changing only the password route and the
 * upload handlers. Loading the picture, picking a new one and the save check all stay in the base
 * class, and the form parts sent are the same as on the agent page.
 */
package com.fendelix.common.personal

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.personal.request.UserRequestFailure
import app.personal.request.UserRequestFetch
import app.personal.request.UserRequestLoadingStop
import app.personal.request.UserRequestShowDialog
import app.personal.request.UserRequestShowMessage
import app.personal.request.UserRequestSuccess
import app.personal.request.UserRequestToast
import app.network.httpUpload
import app.util.addFile
import app.util.addParam
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.R
import com.google.gson.JsonObject
import me.yokeyword.fragmentation.ISupportFragment
import java.io.File

class UserPersonalUiF : AgentPersonalUiF() {
    override fun initView() {
        // super runs first so this listener replaces the index 1 ClickListener that the base class
        // set on change_password, sending the user to the user reset route instead of the agent
        // one.
        super.initView()
        requireView().findViewById<View>(R.id.change_password).setOnClickListener {
            start(ARouter.getInstance().build("/login/forget/user").navigation() as ISupportFragment)
        }
    }

    override fun uploadPortrait() {
        lifecycleScope.httpUpload<JsonObject> {
            onStart = { UserRequestLoadingStop(this@UserPersonalUiF) }
            partList.addParam("act", "useEditInfo")
            // The base onViewClick checks photoPath for null before dispatching to this override,
            // which is what the !! relies on.
            partList.addFile("portrait", File(photoPath!!))
            // As on the agent page, the unqualified this is the nearest lambda receiver, while
            // every result handler gets the fragment.
            request = { UserRequestFetch(this) }
            success = { UserRequestSuccess(this@UserPersonalUiF, it) }
            // Unlike the agent page, UserRequestToast goes on 102 and UserRequestShowDialog on 101.
            onCode102 = { UserRequestToast(this@UserPersonalUiF, it) }
            onCode101 = { UserRequestShowDialog(this@UserPersonalUiF, it) }
            onCode103 = { UserRequestShowMessage(this@UserPersonalUiF, it) }
            onError = { UserRequestFailure(this@UserPersonalUiF, it) }
        }
    }
}
