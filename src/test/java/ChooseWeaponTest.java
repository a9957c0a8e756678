/*
 * Opens the hilt chooser from the custom weapon's settings menu. LEFT moves the saved hilt from
 * the default 0 round to 4 and then to 3, and FIRE gives custom sprite 5 a 70-pixel-wide hilt with
 * blade offset 19.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChooseWeaponTest {

  @Test
  public void hiltsWrapAndFireGivesTheCustomWeaponThatHiltAndBladePosition() throws Exception {
    GameHarness.startIn(0);
    GameHarness.openCustomSettings();
    // Two LEFTs from the menu's first item reach the hilt chooser.
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(105);
    GameHarness.press(GameHarness.LEFT);
    assertEquals(4, LightsaberCanvas.savedCharacter);
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(90);
    assertEquals(3, LightsaberCanvas.savedCharacter);
    assertEquals(70, JediKnight.Gioco.gameScene.weaponSprites[5].getWidth());
    assertEquals(19, JediKnight.Gioco.bladeY);
  }
}
