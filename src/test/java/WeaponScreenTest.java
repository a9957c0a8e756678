/*
 * Picks weapon 1 from the grid, opens its bio from the weapon screen, scrolls it and goes back.
 * Selecting on the weapon screen then leaves characterIndex 1 and bladeY 25 on the main screen.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WeaponScreenTest {

  @Test
  public void bioScrollsAndLeadsBackThenSelectShowsTheWeaponOnTheMainScreen() throws Exception {
    GameHarness.startIn(0);
    GameHarness.chooseMainItem(0);
    GameHarness.waitFor(120);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(140);
    // Weapon 1 has Select and Bio only: two steps right come back to Select, one more is Bio.
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(85);
    OptionsMenu scene = JediKnight.Gioco.gameScene;
    // Each DOWN scrolls 20 and UP takes 20 back: 0, 20, 40, then 20.
    GameHarness.press(GameHarness.DOWN);
    GameHarness.press(GameHarness.DOWN);
    assertEquals(40, scene.scrollY);
    GameHarness.press(GameHarness.UP);
    assertEquals(20, scene.scrollY);
    // RIGHT then FIRE leaves the bio for the weapon screen in state 140.
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(140);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
    assertEquals(1, scene.characterIndex);
    assertEquals(25, JediKnight.Gioco.bladeY);
  }
}
