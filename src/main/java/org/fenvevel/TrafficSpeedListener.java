package org.fenvevel;

/**
 * Receives the speeds TrafficSpeedMeasurer measures, in bytes per second.
 */
public interface TrafficSpeedListener {
    void onTrafficSpeedMeasured(double upStream, double downStream);
}
