/*
 * Bridges a MapLibre offline file-source callback to a Call. Success reports null, and failure
 * reports code OFFLINE_DATABASE_ERROR with the message.
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;

public final class OfflineCallbackAdapter implements OfflineManager.FileSourceCallback {
	public final Call resultHolder;

	public OfflineCallbackAdapter(Call resultHolder) {
		this.resultHolder = resultHolder;
	}

	@Override
	public final void onError(String message) {
		resultHolder.error("OFFLINE_DATABASE_ERROR", message, null);
	}

	@Override
	public final void onSuccess() {
		resultHolder.success(null);
	}
}
