/*
 * Despite its name, this shows the given string in a message dialog on the owner's activity and
 * saves nothing.
 */
package app.upgrade

import com.talvotec.user.MainUIA

class FunctionStatusSaveBlock constructor(private val owner: FunctionStatusBlock): (suspend (String)->Unit) {
    override suspend fun invoke(p1: String) {
        MainUIA.showMessageDialog(owner.activity,p1)
    }
}
