import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LightsaberTest {

  @Test
  public void bladeGrowsAndShrinksWithItsSound() throws Exception {
    GameHarness.startIn(0);
    // The count so far is the baseline, so each later assertion only counts clips started after
    // this point.
    int sounds = GameHarness.printed("speaker: start audio/x-wav");
    GameHarness.chooseMainItem(1);
    GameHarness.waitUntil(() -> LightsaberCanvas.state == 40 && LightsaberCanvas.showOverlay, "blade on");
    assertTrue(GameHarness.printed("speaker: start audio/x-wav") > sounds);
    // The baseline is taken again so the FIRE press must start a clip of its own.
    sounds = GameHarness.printed("speaker: start audio/x-wav");
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitUntil(() -> LightsaberCanvas.state == 40 && !LightsaberCanvas.showOverlay, "blade off");
    assertTrue(GameHarness.printed("speaker: start audio/x-wav") > sounds);
    assertFalse(LightsaberCanvas.flipped);
  }
}
