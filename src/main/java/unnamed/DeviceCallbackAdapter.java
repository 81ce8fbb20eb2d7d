/*
 * Rebuilds the host's audio route whenever devices are added or removed, passing the host's
 * context, options and remembered device to AudioRouteFactory and applying the new route.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class DeviceCallbackAdapter extends AudioDeviceCallback {
  public final AudioRouteHost host;

  public DeviceCallbackAdapter(AudioRouteHost host) {

    this.host = host;
  }

  @Override
  public void onAudioDevicesAdded(AudioDeviceInfo[] deviceInfo) {

    host.apply(AudioRouteFactory.create(host.context, (AudioRouteOptions) host.options, (AudioDeviceInfo) host.device));
  }

  @Override
  public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {

    // A removed remembered device is cleared first, so the rebuilt route is created with a null
    // device.
    if (ArrayUtil.contains(devices, (AudioDeviceInfo) host.device)) host.device = null;
    host.apply(AudioRouteFactory.create(host.context, (AudioRouteOptions) host.options, (AudioDeviceInfo) host.device));
  }
}
