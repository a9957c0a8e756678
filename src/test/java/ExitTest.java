/*
 * Opens the exit question from main item 6 and answers with the right-hand choice, which goes back
 * to state 40. It then opens the question again and takes the left-hand choice. The game thread
 * must stop within five seconds, the running flag and MIDlet statics are cleared, and no
 * platform-request line is printed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExitTest {

  @Test
  public void noReturnsAndYesEndsTheMidlet() throws Exception {
    GameHarness.startIn(0);
    // Both are taken first because exiting nulls the statics they come from.
    LightsaberCanvas game = JediKnight.Gioco;
    Thread loop = JediKnight.thread;
    GameHarness.chooseMainItem(6);
    GameHarness.waitFor(45);
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(40);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(45);
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.FIRE);
    loop.join(5000);
    assertFalse(loop.isAlive());
    assertFalse(game.running);
    assertNull(JediKnight.midlet);
    assertNull(JediKnight.Gioco);
    // Unlike the More Games path, exit asks the device to handle no URL.
    assertEquals(0, GameHarness.printed("MIDlet requests"));
  }
}
