/*
 * Wraps Glide image loading behind one object. getRequestManager picks a request manager from the
 * caller, and buildOptions maps a small integer code to placeholder, error image and crop. The
 * load helpers chain the two to load a URL, File or Uri into an ImageView. Convenience overloads
 * fix the code at 0 for the plain images or 4 for the add-image placeholder.
 */
package app.image

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fendelix.lib.R
import java.io.File
import app.util.AppUtils

object ImageLoader {

    /** The loader itself, for callers written against a singleton instance. */
    val instance: ImageLoader
        get() = this

    /** Placeholder options with corners rounded by [radius] dp. */
    fun cornerOptions(radius: Int): RequestOptions =
        buildOptions(0).transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.dp2px(radius.toFloat())))

    /**
     * 获取glide对象
     */
    fun getRequestManager(context: Any): com.bumptech.glide.RequestManager {
        // Accepts a Context, FragmentActivity or Fragment, typed as Any so that callers can pass
        // whichever they hold.
        return when (context) {
            is Context -> {
                return Glide.with(context)
            }
            is androidx.fragment.app.FragmentActivity -> {
                //Glide.with(FragmentActivity) 会获取到限定所处的 Activity 范围的 Glide。
                return Glide.with(context)
            }
            is Fragment -> {
                //Glide.with(Fragment)  - Fragment 方法中获取到限定范围的 Glide
                return Glide.with(context)
            }
            else -> {
                // Any other type, for example a View, fails at once instead of loading.
                throw IllegalArgumentException("请传入正确的 context")
            }
        }
    }


    /**
     * Codes: 0 uses the normal placeholder, 1 the same placeholder circle-cropped, 2 the banner
     * placeholder center-cropped, 3 the photo icon circle-cropped and 4 the add-image placeholder.
     * Any other value returns options with no placeholder and no crop.
     */
    fun buildOptions(scaleType: Int): RequestOptions {
        val options = RequestOptions()
        when (scaleType) {
            0 -> {
                // The same drawable serves as the placeholder and the error image, so a failed
                // load looks like one still in progress.
                options.placeholder(R.mipmap.pic_normal_placeholder).error(R.mipmap.pic_normal_placeholder)
            }
            1 -> {
                options.placeholder(R.mipmap.pic_normal_placeholder).error(R.mipmap.pic_normal_placeholder).circleCrop()
            }
            2 -> {
                options.placeholder(R.mipmap.pic_banner_placeholder).error(R.mipmap.pic_banner_placeholder).centerCrop()
            }
            3 -> {
                options.placeholder(R.mipmap.ic_photo).error(R.mipmap.ic_photo).circleCrop()
            }
            4 -> {
                options.placeholder(R.mipmap.pic_add_img).error(R.mipmap.pic_add_img)
            }
        }
        return options
    }

    /**
     * 加载文件
     */
    fun loadFile(context: Any, file: Uri?, view: ImageView, requestOptions: RequestOptions) {
        // Uri variant that takes ready-made options rather than a code.
        val requestBuilder = getRequestManager(context).asDrawable().load(file).apply(requestOptions)
        requestBuilder.into(view)
    }


    /**
     * 加载文件
     */
    fun loadFile(context: Any, file: File?, view: ImageView) {
        // Uses code 0, the normal placeholder with no crop.
        loadFileWithOptions(context, file, view, buildOptions(0))
    }

    fun loadFileWithOptions(context: Any, file: File?, view: ImageView, requestOptions: RequestOptions) {
        val requestBuilder = getRequestManager(context).asDrawable().load(file).apply(requestOptions)
        requestBuilder.into(view)
    }


    /**
     * 加载图片
     */
    fun loadUrl(context: Any, url: String?, view: ImageView) {
        // Uses code 0. For example, a banner view wanting a center crop would call
        // loadUrlWithOptions with buildOptions(2) instead.
        loadUrlWithOptions(context, url, view, buildOptions(0))
    }

    fun loadUrlWithOptions(context: Any, url: String?, view: ImageView, requestOptions: RequestOptions) {
        val requestBuilder = getRequestManager(context).asDrawable().load(url).apply(requestOptions)
        requestBuilder.into(view)
    }

    /**
     * 加载文件
     */
    fun loadFileWithAltPlaceholder(context: Any, file: File?, view: ImageView) {
        // Uses code 4, the add-image placeholder with no crop transform.
        loadFileWithOptions(context, file, view, buildOptions(4))
    }

    fun loadUrlWithAltPlaceholder(context: Any, url: String?, view: ImageView) {
        // URL counterpart of loadFileWithAltPlaceholder, also with code 4.
        loadUrlWithOptions(context, url, view, buildOptions(4))
    }

}
