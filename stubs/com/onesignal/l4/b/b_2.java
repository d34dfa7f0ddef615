// Stand-in for a OneSignal internal type; only named by com.onesignal.l4.b, never called.
package com.onesignal.l4.b;

public class b_2 {
}
