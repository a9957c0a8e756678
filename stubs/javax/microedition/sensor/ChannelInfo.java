package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's ChannelInfo: one channel of a sensor, by name.
 */
public class ChannelInfo {

  private final String name;

  ChannelInfo(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
