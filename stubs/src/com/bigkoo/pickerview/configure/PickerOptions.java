// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): the settings
// of a picker (kind, listener, date range and start date, title and text styles).
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** The range of the time picker and the date shown first. */
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    public String textContentTitle = "";
    public int textColorTitle = 0xFF000000;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;

    public PickerOptions(int type) {
        this.type = type;
    }
}
