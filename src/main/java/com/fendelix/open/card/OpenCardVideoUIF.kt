/*
 * Plays the video at the "url" argument under a titled header bar. Playback starts once the enter
 * animation ends and stops when the view is destroyed.
 */
package com.fendelix.open.card

import android.os.Bundle
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF
import kotlinx.android.synthetic.main.uif_open_card_video.*

class OpenCardVideoUIF : BaseHeadBarUIF() {

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_video
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.open_card_title))
    }

    override fun initView() {
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Without a "url" argument, nothing is loaded or played.
        arguments?.getString("url")?.let {
            video.setVideoPath(it)
            video.start()
        }
    }

    override fun onDestroyView() {
        // Stopped before super so the video view still exists.
        video.stopPlayback()
        super.onDestroyView()
    }

}
