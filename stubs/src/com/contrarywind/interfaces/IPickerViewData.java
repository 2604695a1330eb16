// Stand-in for Android-PickerView's wheel data (com.contrarywind, not served by the registry): an
// item that gives the text shown for it in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
