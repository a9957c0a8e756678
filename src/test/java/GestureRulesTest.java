/*
 * Checks the accelerometer rules by feeding pairs of X, Y samples straight into dataReceived and
 * reading the result from SoundEffect. A strike advances nextChannel, a swing leaves the swing
 * sound playing, and anything else does neither. As the trailing comments trace, a sample is
 * clamped to 1000 and loses 50 to the dead zone before it is compared. The tests need no screen,
 * so one harness start serves them all.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.sensor.Data;

import org.junit.BeforeClass;
import org.junit.Test;

public class GestureRulesTest {

  @BeforeClass
  public static void start() throws Exception {
    GameHarness.start();
  }

  private static int gesture(int lastX, int x) throws Exception {
    return gesture(lastX, x, 0, 0);
  }

  /** Feeds two X, Y samples to the game as the accelerometer would; 0 strike, 1 swing, -1 none. */
  private static int gesture(int lastX, int x, int lastY, int y) throws Exception {
    // The swing is stopped first, so isReady can only be true if this pair started it.
    SoundEffect.stop(SoundEffect.swingSound);
    // A strike shows only as a change in this counter.
    int channel = SoundEffect.nextChannel;
    // dataReceived ignores samples while this is off, as the third test checks.
    LightsaberCanvas.sensorEnabled = true;
    for (int[] sample : new int[][] {{lastX, lastY}, {x, y}}) {
      // X and Y go in the first two Data entries; Z is always 0.
      Data[] data = {new Data(new int[] {sample[0]}), new Data(new int[] {sample[1]}),
          new Data(new int[] {0})};
      // Two calls, because a gesture compares the previous sample with the current one.
      JediKnight.Gioco.dataReceived(JediKnight.sensor, data, false);
    }
    if (SoundEffect.nextChannel != channel) {
      return 0;
    }
    return SoundEffect.isReady(SoundEffect.swingSound) ? 1 : -1;
  }

  @Test
  public void strikesFallFromPast600ToNearRestOnBothSignsOrJerkUpPast900() throws Exception {
    assertEquals(0, gesture(700, 0));
    assertEquals(0, gesture(-700, 0));
    assertEquals(0, gesture(5000, 90)); // clamped to 1000, 950 after the dead zone; 90 is 40
    assertEquals(-1, gesture(640, 0)); // 590 after the dead zone
    // Y 350 becomes 300 and 1000 becomes 950, a rise of more than 900 with X at rest.
    assertEquals(0, gesture(0, 0, 350, 1000)); // a vertical jerk: Y from 300 to 950
  }

  @Test
  public void swingsFallFromPast500ToBetween100And450OnBothSigns() throws Exception {
    // 700 becomes 650, past 500, and 300 becomes 250, inside 100 to 450, so this is a swing; the
    // negatives mirror it.
    assertEquals(1, gesture(700, 300));
    assertEquals(1, gesture(-700, -300));
    assertEquals(-1, gesture(700, 500)); // 450 is not below 450
    assertEquals(-1, gesture(540, 300)); // 490 after the dead zone
  }

  @Test
  public void samplesDoNothingWhileTheSensorIsOff() throws Exception {
    int channel = SoundEffect.nextChannel;
    LightsaberCanvas.sensorEnabled = false;
    Data[] data = {new Data(new int[] {700}), new Data(new int[] {0}), new Data(new int[] {0})};
    JediKnight.Gioco.dataReceived(JediKnight.sensor, data, false);
    data[0] = new Data(new int[] {0});
    JediKnight.Gioco.dataReceived(JediKnight.sensor, data, false);
    // Neither sample made a strike.
    assertEquals(channel, SoundEffect.nextChannel);
    assertFalse(LightsaberCanvas.sensorEnabled);
    assertTrue(JediKnight.sensor != null);
  }
}
