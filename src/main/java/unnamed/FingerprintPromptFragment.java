/*
 * Holds the fingerprint dialog's views, colors, handler, reset task and shared prompt state as
 * public fields; hostContext only returns the stored context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

/** The fingerprint dialog of prompts below API 28. */
public class FingerprintPromptFragment {
    public Handler handler;
    public DialogResetTask resetTask;
    public ImageView iconView;
    public TextView messageView;
    public BiometricSession promptState;
    public int errorColor;
    public int normalColor;
    public Context context;

    public Context hostContext() {
        return context;
    }
}
