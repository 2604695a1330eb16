/*
 * Wraps the pickerview library so time pickers and option pickers share one look: theme color for
 * centre and outer text, content size 22 and line spacing 2. buildTimePicker and
 * buildOptionsPicker return a configured view or builder for the caller to finish and show.
 * showOptionsPicker fills a single-level list and shows it at once. showOptionsPickerDefaultTitle
 * only turns a null title into an empty one.
 */
package app.ui.picker

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.interfaces.IPickerViewData
import com.fendelix.lib.R
import java.util.Calendar

/** The picker helpers, called as PickerUtils.x by their callers. */
object PickerUtils {

// 三方组件使用封装工具类

/**
 * 构建时间选择器
 */
fun buildTimePicker(context: Context, listener: OnTimeSelectListener, startDate: Calendar? = null, endDate: Calendar? = null, date: Calendar = Calendar.getInstance()): TimePickerView {

    // With no startDate, the range begins at 1 January 1900, 00:00:00. Calendar months are
    // zero-based, so 0 is January.
    val start: Calendar = startDate ?: Calendar.getInstance().apply {
        set(1900, 0, 1, 0, 0, 0)
    }

    // With no endDate, the range ends at the current time of the call.
    val end: Calendar = endDate ?: Calendar.getInstance()

    return PickerOptions(
        PickerOptions.TYPE_PICKER_TIME
    ).apply {
        this.context = context
        timeSelectListener = listener
        textColorCenter = context.getColor(R.color.theme)
        textColorOut = context.getColor(R.color.theme)
        textSizeContent = 22
        lineSpacingMultiplier = 2f
        this.startDate = start
        this.endDate = end
        this.date = date
    }.let {
        TimePickerView(it)
    }
}

/**
 * 构建选项选择器
 */
fun buildOptionsPicker(context: Context, listener: OnOptionsSelectListener): OptionsPickerBuilder {
    // Returns the builder rather than a view, so callers can still add settings before building
    // and showing it.
    return OptionsPickerBuilder(context, listener).apply {
        setTextColorCenter(context.getColor(R.color.theme))
        setTextColorOut(context.getColor(R.color.theme))
        setContentTextSize(22)
        setLineSpacingMultiplier(2f)
    }
}

/**
 *  展示选项选择器对话框选择器
 */
fun showOptionsPicker(
    context: Context,
    list: List<IPickerViewData>,
    listener: OnOptionsSelectListener,
    title: String
) {
    PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        .apply {
            this.context = context
            optionsSelectListener = listener
            textColorCenter = context.getColor(R.color.theme)
            textColorOut = context.getColor(R.color.theme)
            textSizeContent = 22
            textSizeSubmitCancel = 14
            lineSpacingMultiplier = 2f
            textContentTitle = title
            textColorTitle = Color.RED
            textSizeTitle = 12
        }
        .let {
            // setPicker with one list gives a single-column picker. show() displays it
            // immediately, and the view is not returned to the caller.
            OptionsPickerView<IPickerViewData>(it).apply {
                setPicker(list)
                show()
            }
        }
}

/**
 * 展示选项选择器对话框选择器 具备默认Title
 */
fun showOptionsPickerDefaultTitle(
    context: Context,
    list: List<IPickerViewData>,
    listener: OnOptionsSelectListener,
    title: String? = ""
) {
    // A null title becomes empty, the same as the default.
    showOptionsPicker(context, list, listener, title ?: "")
}
}
