/*
 * Passes any returned bundle holding a "text" string on as its own OK result, then closes itself.
 */
package com.fendelix.web

import android.app.Activity
import android.os.Bundle

class H5OpenCardPackageUIF : H5BaseUIF() {

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if(data!=null && data.getString("text")!=null) {
            setFragmentResult(Activity.RESULT_OK, data)
            pop()
        }
    }
}
