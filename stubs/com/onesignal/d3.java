// Stand-in for a OneSignal internal type; only named by com.onesignal.l4.b, never called.
package com.onesignal;

public class d3 {
}
