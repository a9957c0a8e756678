package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's SensorInfo: what the game asks of a sensor it found.
 */
public class SensorInfo {

  final String quantity;
  final String contextType;
  private final String url;
  private final ChannelInfo[] channels;

  SensorInfo(String quantity, String contextType, String url, ChannelInfo[] channels) {
    this.quantity = quantity;
    this.contextType = contextType;
    this.url = url;
    this.channels = channels;
  }

  public String getUrl() {
    return url;
  }

  public ChannelInfo[] getChannelInfos() {
    return channels;
  }
}
