// Stand-in for PatternLocker (com.github.ihsg.patternlocker, not served by the registry): the pattern
// lock view. The app uses it only as a type (the view its app.cell.PatternListener reports on); no
// screen shows one or calls a member, so it is a plain view here.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PatternLockerView extends View {
    public PatternLockerView(Context context) {
        super(context);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatternLockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
