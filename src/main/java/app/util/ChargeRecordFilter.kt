/*
 * Accepts only entries whose name exactly matches one of five fixed names, ignoring dir; a null
 * name is rejected.
 */
package app.util

import java.io.File
import java.io.FilenameFilter

object ChargeRecordFilter : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        return name == "话费充值" || name == "账户充值" || name == "活动开通" || name == "功能开通"||name=="套餐订购"
    }
}
