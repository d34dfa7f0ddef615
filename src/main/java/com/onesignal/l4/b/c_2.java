/*
 * A nine-method interface over lists and sets of string ids and b_2 values, with one method also
 * taking a name, an int and a d3.
 */
package com.onesignal.l4.b;

import com.onesignal.d3;

import java.util.List;
import java.util.Set;

public interface c_2 {

    List<com.onesignal.j4.c.a_2> a(String message, List<com.onesignal.j4.c.a_2> list);

    List<b_2> b();

    void c(Set<String> notificationIds);

    void d(String name, int weight, b_2 influence, d3 cb);

    void e(b_2 channel);

    void f(String notificationOpenedId, String notificationBodyId);

    Set<String> g();

    void h(b_2 channel);

    void i(b_2 channel);
}
