// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): a picker of
// one list of items (their getPickerViewText(), or toString()); Confirm reports the picked index.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub keeps only one column. Its colour and size take effect only from API 29, and it
 * ignores textColorOut and lineSpacingMultiplier. The library's own wheel uses all of these on
 * every version.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1 = new ArrayList<>();
    private NumberPicker mWheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /** The items to choose from (shown from the first). */
    public void setPicker(List<T> optionsItems) {
        mOptions1 = optionsItems != null ? optionsItems : new ArrayList<>();
        if (mWheel != null) fill();
    }

    @Override
    protected View createContent() {
        mWheel = new NumberPicker(mPickerOptions.context);
        mWheel.setWrapSelectorWheel(false);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            mWheel.setTextColor(mPickerOptions.textColorCenter);
            mWheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        fill();
        return mWheel;
    }

    private void fill() {
        String[] texts = new String[Math.max(1, mOptions1.size())];
        texts[0] = "";
        for (int i = 0; i < mOptions1.size(); i++) {
            T item = mOptions1.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(texts.length - 1);
        mWheel.setDisplayedValues(texts);
        mWheel.setValue(0);
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.optionsSelectListener != null && !mOptions1.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, clicked);
        }
    }
}
