/*
 * Checks that the Edit Name/Bio form's cancel command leaves playerName as it was and its ok
 * command stores both fields in playerName and playerCode. fillForm opens the form from the
 * settings menu and types both fields. It then passes the named private Command of SettingsForm to
 * commandAction on the event thread, and requires the game canvas to be current afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class EditNameBioTest {

  @Test
  public void cancelKeepsTheOldValuesAndSaveStoresNameAndBio() throws Exception {
    GameHarness.startIn(0);
    GameHarness.openCustomSettings();
    String name = LightsaberCanvas.playerName;
    // The same text as the save below, so an unchanged name shows that cancel dropped what was
    // typed.
    fillForm("Kit", "A new bio.", "cancelCommand");
    assertEquals(name, LightsaberCanvas.playerName);
    fillForm("Kit", "A new bio.", "okCommand");
    assertEquals("Kit", LightsaberCanvas.playerName);
    assertEquals("A new bio.", LightsaberCanvas.playerCode);
  }

  /** Opens Edit Name/Bio, types both fields and gives the form's command. */
  private static void fillForm(String name, String bio, String command) throws Exception {
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitUntil(() -> JediKnight.display.getCurrent() instanceof Form, "the form");
    SettingsForm settings = JediKnight.Gioco.optionsMenu;
    Form form = settings.form;
    ((TextField) form.get(0)).setString(name);
    ((TextField) form.get(1)).setString(bio);
    // The commands are private fields, read by reflection under the names passed in.
    Command given = (Command) GameHarness.field(settings, command);
    // Run on the host's event thread, where the display switch happens when the command is chosen
    // on the phone.
    GameHarness.onEventThread(() -> settings.commandAction(given, form));
    GameHarness.waitFor(90);
    assertTrue(JediKnight.display.getCurrent() == JediKnight.Gioco);
  }
}
