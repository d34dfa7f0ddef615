/*
 * Process-wide static holders for the server lists and a host IP string.
 */
package org.fenvevel;

import java.util.ArrayList;

public class SWRX_Servers {
    public static ArrayList<SWRX_ServerModel> serverList = new ArrayList<>();
    public static ArrayList<SWRX_ServerModel2> serverList2 = new ArrayList<>();
    public static String hostIp;
}
