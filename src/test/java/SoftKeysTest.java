/*
 * In language 1, key code -7 answers both the exit question (state 45) and the main item 5
 * question (state 60) by returning to 40. Key code -6 on the second question ends the MIDlet with
 * one platform request for the URL ending in /games/fr.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SoftKeysTest {

  @Test
  public void rightSoftKeyReturnsFromBothQuestionsAndLeftSoftKeyLeavesForTheUrl() throws Exception {
    GameHarness.startIn(1);
    GameHarness.chooseMainItem(6);
    GameHarness.waitFor(45);
    GameHarness.key(-7);
    GameHarness.waitFor(40);
    // The main menu is still on item 6, so one UP reaches item 5.
    GameHarness.press(GameHarness.UP);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(60);
    GameHarness.key(-7);
    GameHarness.waitFor(40);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(60);
    GameHarness.key(-6);
    GameHarness.waitUntil(() -> JediKnight.midlet == null, "the MIDlet to end");
    assertNull(JediKnight.Gioco);
    assertEquals(1, GameHarness.printed(
        "MIDlet requests that the device handle the following URL: http://localhost:8080/games/fr"));
  }
}
