import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class GestureTest {

  @Test
  public void onThePlayScreenStrikesTakeTurnsAndSwingsPlayTheSwing() throws Exception {
    // One strike (650 after the dead zone, then 0) and one swing (650, then 250) a round.
    File samples = File.createTempFile("samples", ".txt");
    samples.deleteOnExit();
    FileWriter out = new FileWriter(samples);
    out.write("700 0 0\n0 0 0\n700 0 0\n300 0 0\n");
    out.close();
    System.setProperty("accelerometer", samples.getPath());
    GameHarness.startIn(0);
    Thread.sleep(500);
    assertEquals(0, GameHarness.printed("vibra"));
    assertNull(SoundEffect.strikeTwo);

    GameHarness.chooseMainItem(2);
    GameHarness.waitFor(80);
    GameHarness.waitUntil(() -> GameHarness.printed("vibra 100 200") >= 4, "four strikes");
    GameHarness.waitUntil(() -> SoundEffect.isReady(SoundEffect.swingSound), "the swing sound");
    // Strikes vibrate on both channels in turn; only the first channel flashes the lights.
    StringBuilder turns = new StringBuilder();
    for (String line : GameHarness.output().split("\n")) {
      turns.append(line.startsWith("vibra") ? "V" : line.startsWith("flash") ? "F" : "");
    }
    assertTrue(turns.toString(), turns.toString().startsWith("VFVVFV"));
  }
}
