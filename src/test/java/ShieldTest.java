/*
 * Main item 2 leads to state 80 with the screen flipped, the sensor on and a wav start. FIRE
 * returns to 40 with both off, another wav start, and nextChannel at 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShieldTest {

  @Test
  public void shieldWipesInToThePlayScreenAndFireWipesItOut() throws Exception {
    GameHarness.startIn(0);
    // A baseline, since the main screen may already have printed starts.
    int sounds = GameHarness.printed("speaker: start audio/x-wav");
    GameHarness.chooseMainItem(2);
    GameHarness.waitFor(80);
    assertTrue(LightsaberCanvas.flipped);
    assertTrue(LightsaberCanvas.sensorEnabled);
    assertTrue(GameHarness.printed("speaker: start audio/x-wav") > sounds);
    sounds = GameHarness.printed("speaker: start audio/x-wav");
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
    assertFalse(LightsaberCanvas.flipped);
    assertFalse(LightsaberCanvas.sensorEnabled);
    assertTrue(GameHarness.printed("speaker: start audio/x-wav") > sounds);
    assertEquals(0, SoundEffect.nextChannel);
  }
}
