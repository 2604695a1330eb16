/*
 * Wraps a single video URL string that is empty until assigned.
 */
package com.fendelix.open.card.bean

class VideoUrlBean  {
    /**
     * videoUrl : 视频地址
     */
    var videoUrl: String = ""
}
