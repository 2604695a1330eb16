// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): the picker
// dialog: a title, Cancel and Confirm buttons and the picker's content between them. Confirm hands
// the choice to the listener and closes it; Cancel (or back, or a tap outside) closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
    }

    /** The view that shows the choices. */
    protected abstract View createContent();

    /** Reports the current choice to the listener. */
    protected abstract void returnData(View clicked);

    public void show() {
        if (mDialog == null) mDialog = createDialog();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private Dialog createDialog() {
        PickerOptions o = mPickerOptions;
        Dialog dialog = new Dialog(o.context);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout bar = new LinearLayout(o.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(o.context);
        cancel.setText("Cancel");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(o.context);
        title.setText(o.textContentTitle);
        title.setTextColor(o.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(o.context);
        submit.setText("Confirm");
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);

        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(createContent());
        dialog.setContentView(root);
        return dialog;
    }
}
