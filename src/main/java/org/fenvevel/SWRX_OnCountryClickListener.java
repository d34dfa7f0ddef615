/*
 * Called by SWRX_ServerAdapter when a new country row is tapped.
 */
package org.fenvevel;

interface SWRX_OnCountryClickListener {
    void onCountryClicked(int pos);
}
