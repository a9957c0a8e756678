package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's SensorManager, which the emulator lacks. The phone has one sensor, the
 * stand-in accelerometer (channels axis_x, axis_y, axis_z), opened through the host's Connector
 * by org.microemu.cldc.sensor.Connection.
 */
public class SensorManager {

  private static final SensorInfo ACCELEROMETER = new SensorInfo("acceleration", "user",
      "sensor:acceleration;contextType=user;model=standin",
      new ChannelInfo[] {new ChannelInfo("axis_x"), new ChannelInfo("axis_y"), new ChannelInfo("axis_z")});

  /**
   * The sensors measuring quantity in contextType; a null argument matches any.
   */
  public static SensorInfo[] findSensors(String quantity, String contextType) {
    if ((quantity == null || quantity.equals(ACCELEROMETER.quantity))
        && (contextType == null || contextType.equals(ACCELEROMETER.contextType))) {
      return new SensorInfo[] {ACCELEROMETER};
    }
    return new SensorInfo[0];
  }
}
