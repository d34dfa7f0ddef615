// Stand-in for a OneSignal internal type; only named by com.onesignal.l4.b, never called.
package com.onesignal.j4.c;

public class a_2 {
}
