/*
 * Walks the character grid and checks characterIndex after every key, wraps included, then chooses
 * weapon 4 and checks its blue blade and that the overlay and flip flags are off.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ChooseCharacterTest {

  @Test
  public void gridStepsAndWrapsByColumnThenFireLoadsTheBladeAndOpensTheWeaponScreen() throws Exception {
    GameHarness.startIn(0);
    GameHarness.chooseMainItem(0);
    GameHarness.waitFor(120);
    OptionsMenu scene = JediKnight.Gioco.gameScene;
    int[] moves = {GameHarness.RIGHT, GameHarness.DOWN, GameHarness.DOWN, GameHarness.DOWN,
        GameHarness.UP, GameHarness.UP, GameHarness.LEFT, GameHarness.LEFT, GameHarness.UP};
    // Trace from 0: RIGHT gives 1, DOWN gives 3 then 5 and wraps to 1, UP wraps to 5 then gives 3,
    // LEFT gives 2 then 1, UP wraps to 5.
    int[] expected = {1, 3, 5, 1, 5, 3, 2, 1, 5};
    for (int i = 0; i < moves.length; i++) {
      GameHarness.press(moves[i]);
      assertEquals("after move " + i, expected[i], scene.characterIndex);
    }
    GameHarness.press(GameHarness.LEFT);
    // LEFT from 5 gives 4, the weapon chosen next.
    assertEquals(4, scene.characterIndex);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(140);
    // Weapon 4 has the blue blade.
    assertEquals(0x0000ff, GameHarness.colour(scene.bladeImage));
    assertEquals(0x0000ff, GameHarness.colour(scene.fullScreenBlade));
    assertFalse(LightsaberCanvas.showOverlay);
    assertFalse(LightsaberCanvas.flipped);
  }
}
