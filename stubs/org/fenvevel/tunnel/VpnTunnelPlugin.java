// Stand-in for the VPN tunnel plugin the Cordova page hands the access key to. The tunnel is a
// device, which is not here: "connect" takes the key and answers that it was received but that
// no VPN can be raised; "disconnect" answers that nothing is up. The system VPN state is not
// changed by this class (under Robolectric, tests set it through the connectivity shadow).
package org.fenvevel.tunnel;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

public class VpnTunnelPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if ("connect".equals(action)) {
            String key = args.isNull(0) ? "" : args.optString(0);
            if (key.isEmpty()) {
                callbackContext.error("No access key given.");
            } else {
                callbackContext.success("Access key received (" + key.length()
                        + " characters); no VPN device is here, so no tunnel was raised.");
            }
            return true;
        }
        if ("disconnect".equals(action)) {
            callbackContext.success("Disconnected; no VPN device is here, so no tunnel was up.");
            return true;
        }
        return false;
    }
}
