package org.fenvevel.f;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Proxy settings of a tunnel: host, port, password and cipher method, parcelled in that order.
 */
public class a_2 implements Parcelable {

    public String host;

    public int port;

    public String password;

    public String method;

    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        public a_2 createFromParcel(Parcel in) {
            a_2 result = new a_2();
            result.host = in.readString();
            result.port = in.readInt();
            result.password = in.readString();
            result.method = in.readString();
            return result;
        }

        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    @Override
    public int describeContents() {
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
