package javax.microedition.sensor;

import javax.microedition.io.Connection;

/**
 * Stand-in for JSR-256's SensorConnection: what Connector.open gives for a sensor URL.
 */
public interface SensorConnection extends Connection {

  void setDataListener(DataListener listener, int bufferSize);
}
