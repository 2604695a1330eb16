/*
 * Calls process with 2, 1, 0 for time 3, waiting interval seconds between calls but not after the
 * last.
 */
package app.util

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/*倒计时：每隔interval秒回调一次剩余次数*/
suspend fun countDownTimer(time: Int,interval:Int, process: (Int) -> Unit) = coroutineScope {

    repeat(time) {

        val countDown = time - 1 - it

        process(countDown)

        if (it + 1 < time)
            delay(interval*1000L)

    }

}
