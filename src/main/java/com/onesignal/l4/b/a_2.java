/*
 * Holds a string and a com.onesignal.j4.c.b_2 value set at construction; a() returns the second
 * and b() the first.
 */
package com.onesignal.l4.b;

public class a_2 {

    private final String a;
    private final com.onesignal.j4.c.b_2 b;

    public a_2(String influenceId, com.onesignal.j4.c.b_2 channel) {
        this.a = influenceId;
        this.b = channel;
    }

    public com.onesignal.j4.c.b_2 a() {
        return b;
    }

    public String b() {
        return a;
    }

}
