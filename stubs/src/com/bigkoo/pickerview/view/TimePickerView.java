// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): a date
// picker limited to the options' range, starting at their date (now by default); Confirm reports
// the picked day (with the time of day of the start date).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker mDatePicker;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected View createContent() {
        PickerOptions o = mPickerOptions;
        mDatePicker = new DatePicker(o.context);
        if (o.startDate != null) mDatePicker.setMinDate(o.startDate.getTimeInMillis());
        if (o.endDate != null) mDatePicker.setMaxDate(o.endDate.getTimeInMillis());
        Calendar start = o.date != null ? o.date : Calendar.getInstance();
        mDatePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        return mDatePicker;
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.timeSelectListener == null) return;
        Calendar picked = (Calendar) (mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance()).clone();
        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clicked);
    }
}
