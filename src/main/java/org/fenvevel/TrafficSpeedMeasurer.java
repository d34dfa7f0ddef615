package org.fenvevel;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures upload and download speed from the TrafficStats byte counters once a second and hands
 * both, in bytes per second, to every added listener on the main thread. startMeasuring starts,
 * stopMeasuring stops.
 */
public class TrafficSpeedMeasurer {

    /**
     * Which interfaces are counted; ALL takes the device-wide totals.
     */
    public enum TrafficType {
        ALL
    }

    private static final long INTERVAL_MS = 1000;

    private final List<TrafficSpeedListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastTx, lastRx, lastTime;

    private final Runnable measure = new Runnable() {
        @Override
        public void run() {
            long tx = TrafficStats.getTotalTxBytes();
            long rx = TrafficStats.getTotalRxBytes();
            long now = SystemClock.elapsedRealtime();
            double seconds = Math.max(now - lastTime, 1) / 1000.0;
            double up = Math.max(tx - lastTx, 0) / seconds;
            double down = Math.max(rx - lastRx, 0) / seconds;
            lastTx = tx;
            lastRx = rx;
            lastTime = now;
            for (TrafficSpeedListener listener : new ArrayList<>(listeners)) {
                listener.onTrafficSpeedMeasured(up, down);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public TrafficSpeedMeasurer(TrafficType type) {
    }

    public void startMeasuring() {
        lastTx = TrafficStats.getTotalTxBytes();
        lastRx = TrafficStats.getTotalRxBytes();
        lastTime = SystemClock.elapsedRealtime();
        handler.removeCallbacks(measure);
        handler.postDelayed(measure, INTERVAL_MS);
    }

    public void stopMeasuring() {
        handler.removeCallbacks(measure);
    }

    public void registerListener(TrafficSpeedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TrafficSpeedListener listener) {
        listeners.remove(listener);
    }
}
