/*
 * Opens the laser colour chooser from the custom settings menu. LEFT wraps laserIndex from 0 to 3,
 * and two RIGHTs wrap it to 0 and then 1. FIRE returns to state 90 with both blade images in the
 * green of colour 1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LaserColorTest {

  @Test
  public void lasersWrapAndFireGivesTheCustomBladeThatColour() throws Exception {
    GameHarness.startIn(0);
    GameHarness.openCustomSettings();
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(100);
    OptionsMenu scene = JediKnight.Gioco.gameScene;
    GameHarness.press(GameHarness.LEFT);
    assertEquals(3, scene.laserIndex);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(90);
    assertEquals(1, scene.laserIndex);
    assertEquals(0x00ff00, GameHarness.colour(scene.bladeImage));
    assertEquals(0x00ff00, GameHarness.colour(scene.fullScreenBlade));
  }
}
