/*
 * In language 3, main item 5 opens a question in state 60. The right-hand choice returns to 40,
 * and the left-hand choice ends the MIDlet and prints exactly one platform request for the URL
 * ending in /games/de.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MoreGamesTest {

  @Test
  public void backReturnsAndOkEndsTheGameWithTheLanguagesUrl() throws Exception {
    GameHarness.startIn(3);
    GameHarness.chooseMainItem(5);
    GameHarness.waitFor(60);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(60);
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitUntil(() -> JediKnight.midlet == null, "the MIDlet to end");
    assertNull(JediKnight.Gioco);
    assertEquals(1, GameHarness.printed(
        "MIDlet requests that the device handle the following URL: http://localhost:8080/games/de"));
  }
}
