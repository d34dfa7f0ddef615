/*
 * Checks that TunnelConfig writes itself to a Parcel and reads back intact, with a nested proxy
 * and with a null proxy. Two tunnels and a trailing string go into one parcel. Reading the string
 * back after both tunnels shows that each tunnel reads exactly the bytes it wrote, so the null
 * proxy neither skips nor leaves data behind.
 */
package org.fenvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tunnel's settings, with and without a proxy, survive a Parcel round trip. */
@RunWith(RobolectricTestRunner.class)
public class TunnelConfigTest {

    @Test
    public void tunnelWithAndWithoutProxySurvivesParcelRoundTrip() {
        ProxyConfig proxy = new ProxyConfig();
        proxy.host = "10.0.0.7";
        proxy.port = 8388;
        proxy.password = "secret";
        proxy.method = "chacha20-ietf-poly1305";
        // A tunnel with every proxy field set, so each field's round trip is checked.
        TunnelConfig withProxy = tunnel("t1", "Germany", proxy);
        TunnelConfig plain = tunnel("t2", "Canada", null);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(withProxy, 0);
        parcel.writeParcelable(plain, 0);
        parcel.writeString("after"); // what follows each tunnel must still read back in place
        // Rewinds to the start; otherwise reads would begin at the end of the written data.
        parcel.setDataPosition(0);

        TunnelConfig first = parcel.readParcelable(TunnelConfig.class.getClassLoader());
        TunnelConfig second = parcel.readParcelable(TunnelConfig.class.getClassLoader());
        assertEquals("after", parcel.readString());
        // Returns the parcel to the pool once all reads are done.
        parcel.recycle();

        assertEquals("t1", first.id);
        assertEquals("Germany", first.name);
        assertEquals("10.0.0.7", first.proxy.host);
        assertEquals(8388, first.proxy.port);
        assertEquals("secret", first.proxy.password);
        assertEquals("chacha20-ietf-poly1305", first.proxy.method);
        assertEquals("t2", second.id);
        assertEquals("Canada", second.name);
        assertNull(second.proxy);
    }

    /**
     * Builds a tunnel by setting its public fields directly, with no constructor arguments.
     */
    private static TunnelConfig tunnel(String id, String name, ProxyConfig proxy) {
        TunnelConfig config = new TunnelConfig();
        config.id = id;
        config.name = name;
        config.proxy = proxy;
        return config;
    }
}
