/*
 * Parcelable tunnel record with an id, a name and an optional ProxyConfig, framed by a leading
 * size so a reader can skip whatever it does not read.
 */
package org.fenvevel;

import android.os.Parcel;
import android.os.Parcelable;

public class TunnelConfig implements Parcelable {

    public String id;

    public String name;

    public ProxyConfig proxy;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TunnelConfig> CREATOR = new Parcelable.Creator<TunnelConfig>() {
        public TunnelConfig createFromParcel(Parcel in) {
            TunnelConfig result = new TunnelConfig();
            result.readFromParcel(in);
            return result;
        }

        public TunnelConfig[] newArray(int size) {
            return new TunnelConfig[size];
        }
    };

    public final void readFromParcel(Parcel in) {
        int _start = in.dataPosition();
        int _end;
        int _size;
        // The size counts bytes from before this int to the record's end; after each field the
        // reader stops once that many bytes are used, leaving later fields at their current
        // values.
        _size = in.readInt();
        if (_size < 0) {
            // A negative size returns before the try block, so the position stays just after the
            // size int instead of moving to the record's end.
            return;
        }
        try {
            this.id = in.readString();
            _end = in.dataPosition();
            if (_end - _start >= _size) {
                return;
            }
            this.name = in.readString();
            _end = in.dataPosition();
            if (_end - _start >= _size) {
                return;
            }
            // One flag int comes before the proxy: 1 means a ProxyConfig follows and 0 means null,
            // matching writeToParcel.
            if (in.readInt() != 0) {
                this.proxy = ProxyConfig.CREATOR.createFromParcel(in);
            } else {
                this.proxy = null;
            }
            _end = in.dataPosition();
            if (_end - _start >= _size) {
                return;
            }
        } finally {
            // Runs on every return inside the try, so the next read starts at the record's end
            // even when extra bytes were written.
            in.setDataPosition(_start + _size);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int _start = dest.dataPosition();
        // Placeholder, overwritten below with the total length once the fields are written.
        dest.writeInt(0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        if (this.proxy != null) {
            dest.writeInt(1);
            this.proxy.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
        int _end = dest.dataPosition();
        dest.setDataPosition(_start);
        dest.writeInt(_end - _start);
        dest.setDataPosition(_end);
    }

}
