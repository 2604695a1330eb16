package app.image2

import q.v.s_2

/**
 * A stateless singleton, so posting it repeatedly needs no new instance.
 */
object QueryErrorToast:Runnable {
    override fun run() {
        s_2.C4("查询图片数据出错")
    }
}
