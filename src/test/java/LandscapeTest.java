/*
 * Starts in language 4 and reports a 320x240 screen. FIRE then stays in state 40 and the rotate
 * text shows in rows 60 to 80; after 240x320 is restored, FIRE goes on to state 120.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LandscapeTest {

  @Test
  public void wideScreenShowsTheRotateTextAndTheGameGoesOnWhenUpright() throws Exception {
    GameHarness.startIn(4);
    GameHarness.onEventThread(() -> JediKnight.Gioco.sizeChanged(320, 240));
    GameHarness.press(GameHarness.FIRE);
    assertEquals(40, LightsaberCanvas.state);
    assertTrue("the rotate text", GameHarness.whitePixels(320, 240, 60, 20) > 50);
    GameHarness.onEventThread(() -> JediKnight.Gioco.sizeChanged(240, 320));
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(120);
  }
}
