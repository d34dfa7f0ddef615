package org.fenvevel.g;

/**
 * Receives the speeds b_2 measures, in bytes per second.
 */
public interface a_2 {
    void onTrafficSpeedMeasured(double upStream, double downStream);
}
