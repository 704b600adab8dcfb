// Stand-in for the photo picker library (not served): its chooser and loading layouts.
package picker;

import com.welnonia.sound.finder.R;

public final class PickerLayouts {
    public static final int dialogChooseApp = R.layout.dialog_choose_app;
    public static final int dialogLoading = R.layout.dialog_loading;
    public static final int sheetChooseApp = R.layout.sheet_choose_app;

    private PickerLayouts() {
    }
}
