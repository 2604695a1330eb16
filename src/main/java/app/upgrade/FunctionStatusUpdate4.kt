/*
 * Shows the received text in a message dialog on the owner's activity.
 */
package app.upgrade

import com.talvotec.user.MainUIA

class FunctionStatusUpdate4(private val owner:FunctionStatusBlock) :suspend (String)->Unit{
    override suspend fun invoke(value: String) {
        MainUIA.showMessageDialog(owner.activity,value)
    }
}
