/*
 * Holds the settings in public, unchecked fields that are filled in directly, and rebuilds them on
 * the receiving side through CREATOR. Any of the three strings may be null.
 */
package org.fenvevel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Proxy settings of a tunnel: host, port, password and cipher method, parcelled in that order.
 */
public class ProxyConfig implements Parcelable {

    public String host;

    public int port;

    public String password;

    public String method;

    public static final Parcelable.Creator<ProxyConfig> CREATOR = new Parcelable.Creator<ProxyConfig>() {
        // Must read in the same order that writeToParcel writes (string, int, string, string).
        // Swapping any two shifts every field read after them.
        public ProxyConfig createFromParcel(Parcel in) {
            ProxyConfig result = new ProxyConfig();
            result.host = in.readString();
            result.port = in.readInt();
            result.password = in.readString();
            result.method = in.readString();
            return result;
        }

        public ProxyConfig[] newArray(int size) {
            return new ProxyConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeString(password);
        dest.writeString(method);
    }
}
