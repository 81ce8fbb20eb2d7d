package unnamed;

import android.app.Dialog;
import android.view.View;

/** A fragment that shows its view in a dialog. */
public class BaseDialogFragment {
    public boolean showsDialog = true;
    public Dialog dialog;
    public View view;

    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View");
        }
        return view;
    }
}
