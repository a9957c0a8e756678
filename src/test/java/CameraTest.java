import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class CameraTest {

  @Test
  public void snapRetakeAndUsePhotoStoreThePictureAndBackLeavesTheCamera() throws Exception {
    GameHarness.startIn(0);
    GameHarness.openCustomSettings();
    // Kept so the test can show that using the photo puts a different object in slot 5.
    Object placeholder = JediKnight.Gioco.gameScene.characterSprites[5];
    // No picture to take: Snap goes back to the settings menu.
    openCamera();
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(90);

    // A single colour means GameHarness.colour's top-left pixel still identifies the picture after
    // the game scales it.
    BufferedImage red = new BufferedImage(124, 124, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 124; y++) {
      for (int x = 0; x < 124; x++) {
        red.setRGB(x, y, 0xcc0000);
      }
    }
    File picture = File.createTempFile("camera", ".png");
    picture.deleteOnExit();
    ImageIO.write(red, "png", picture);
    System.setProperty("camera", picture.getPath());

    openCamera();
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(125);
    // RIGHT then FIRE retakes and leads to state 70, where FIRE snaps again; LEFT then FIRE uses
    // the second picture.
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(70);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(125);
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(90);
    assertEquals(80, JediKnight.Gioco.photoThumbnail.getWidth());
    assertEquals(0xcc0000, GameHarness.colour(JediKnight.Gioco.photoThumbnail));
    assertNotSame(placeholder, JediKnight.Gioco.gameScene.characterSprites[5]);
    // The false flag opens the store only if it already exists, so this also proves that using the
    // photo created it.
    RecordStore store = RecordStore.openRecordStore("LIGHTSABREIMAGE", false);
    assertEquals(1, store.getNumRecords());
    store.closeRecordStore();

    // The weapon screen shows the stored picture as the custom weapon's portrait.
    GameHarness.press(GameHarness.LEFT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(140);
    // The portrait can appear after the state change, so the test polls for it rather than
    // asserting straight after waitFor.
    GameHarness.waitUntil(() -> JediKnight.Gioco.cameraImage != null, "the portrait");
    assertEquals(240, JediKnight.Gioco.cameraImage.getWidth());
    assertEquals(0xcc0000, GameHarness.colour(JediKnight.Gioco.cameraImage));

    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(90);
    openCamera();
    GameHarness.press(GameHarness.RIGHT);
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitFor(90);
    // Compared by reference: the game canvas itself must be current again, not the VideoScreen.
    assertTrue(JediKnight.display.getCurrent() == JediKnight.Gioco);
  }

  /** Chooses Picture in the settings menu and waits for the viewfinder. */
  private static void openCamera() throws Exception {
    GameHarness.press(GameHarness.FIRE);
    GameHarness.waitUntil(() -> JediKnight.display.getCurrent() instanceof VideoScreen, "the viewfinder");
  }
}
