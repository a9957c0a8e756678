package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's Data: one channel's values in one callback.
 */
public class Data {

  private final int[] values;

  public Data(int[] values) {
    this.values = values;
  }

  public int[] getIntValues() {
    return values;
  }
}
