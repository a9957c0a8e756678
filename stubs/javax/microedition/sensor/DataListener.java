package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's DataListener: called with each sample of a sensor.
 */
public interface DataListener {

  void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
