/*
 * Shows one image, given as the "url" argument, full screen in a zoomable PhotoView; the head
 * bar's parent is hidden, swipe-back is turned off, and a tap on the image closes the screen with
 * pop().
 */
package com.fendelix.photo.see

import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader
import com.github.chrisbanes.photoview.PhotoView
import com.fendelix.photo.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF

class SeePhotoUIF : BaseHeadBarUIF() {
    override fun getContentLayout(): Int {
        return R.layout.uif_see_photo
    }

    override fun initHeadBar(headBar: HeadBar) {
        (headBar.parent as ViewGroup).visibility = View.GONE
    }

    override fun initView() {
        setSwipeBackEnable(false)

        // Without a url argument nothing is loaded and no tap handler is set.
        val imgUrl = arguments?.getString("url") ?: return
        ImageLoader.instance.loadUrl(this, imgUrl, requireView().findViewById<PhotoView>(R.id.img_touch))
        val imgTouch = requireView().findViewById<PhotoView>(R.id.img_touch)
        imgTouch.setOnClickListener {
            pop()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
