/*
 * Returns KeyguardManager's intent for confirming the device credential, showing the given title
 * and description.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Intent;

public abstract class DeviceCredentialHelper {
	public static Intent createDeviceCredentialIntent(KeyguardManager manager, CharSequence title, CharSequence description) {
		return manager.createConfirmDeviceCredentialIntent(title, description);
	}
}
