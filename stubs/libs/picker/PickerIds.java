// Stand-in for the photo picker library (not served): the view ids of its chooser layouts.
package picker;

import com.welnonia.sound.finder.R;

public final class PickerIds {
    public static final int closeButton = R.id.closeButton;
    public static final int firstLayout = R.id.firstLayout;
    public static final int secondLayout = R.id.secondLayout;
    public static final int titleView = R.id.titleView;

    private PickerIds() {
    }
}
