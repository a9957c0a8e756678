/*
 * Runs a full-screen portrait canvas whose loop in run repaints it about every 50 ms, while paint
 * dispatches on the static state number. The states cover image loading, language choice, loading
 * or defaulting the saved game, three splash screens, the menus, the blade ignite and retract
 * animations, the full-screen blade mode and camera capture. keyPressed only sets static flags;
 * paint and the menu code read them during one frame, and paint clears them at its end. While
 * sensorEnabled is set, dataReceived turns pairs of successive accelerometer readings into strike
 * and swing sounds and a glow request for state 80. Settings go to one record store as a 512-byte
 * blob plus name and code records, and a camera picture goes to another as raw RGB ints. Startup
 * runs states 0, 5, 150, 10, 15 and 16 in that order before the main screen, state 40.
 */
import com.nokia.mid.ui.DeviceControl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

/**
 * Implements Runnable for the repaint loop and DataListener for the sensor callback; both threads
 * share the static flags and the state fields below.
 */
public final class LightsaberCanvas
    extends Canvas
    implements Runnable, DataListener {
  public static Font smallFont = Font.getFont( Font.FACE_SYSTEM,
                                               Font.STYLE_BOLD,
                                               Font.SIZE_SMALL);
  /**
   * Startup splash images, loaded on the first frame of state 16 and set back to null when it ends
   * so they can be collected.
   */
  private Image logoImage,  languageSplash;
  /**
   * photoThumbnail is the sprite-sized copy of the last saved camera picture and is what state 70
   * draws; cameraImage is that picture scaled to screenWidth by screenHeight; capturedSnapshot
   * holds the frame decoded by captureSnapshot.
   */
  public Image photoThumbnail,  cameraImage, capturedSnapshot;
  /**
   * unplayable is set by sizeChanged for a landscape width and makes paint show only the rotate
   * message; capturing is set when the camera starts and cleared by the camera exits and by state
   * 125, and while it is set hideNotify does not pause the game.
   */
  private boolean unplayable = false,  capturing = false;
  /**
   * frameCount counts frames in state 125 after a snapshot; scrollStep and wipeStep are the rows
   * added per frame in the blade and full-screen animations.
   */
  private int frameCount = 0,  scrollStep = 30,  wipeStep = 30;
  /**
   * Top-left screen position of the blade image above the hilt; paint resets it every frame from
   * characterIndex, except for character 5, whose value comes from loadGame.
   */
  public int bladeX = 109,  bladeY = 40;
  /**
   * Where the hilt sprite is drawn; it is drawn after the character, so it lies over it.
   */
  private int weaponX = 100,  weaponY = 180;
  /**
   * Where the character sprite is drawn in states 40, 50, 55, 65 and 75.
   */
  public int characterX = 10,
      characterY = 210;
  /**
   * redraw lets state 40 skip drawing on frames where nothing changed; key presses and every other
   * state set it, so the first frame back in state 40 is fully drawn. showOverlay is set when the
   * ignite ends and cleared by the retract and the wipe-out, and makes state 40 draw the lit
   * blade.
   */
  public static boolean redraw = true,
      showOverlay = false;
  /**
   * Set when the full-screen blade mode starts and cleared when the blade animations end.
   */
  public static boolean flipped = false;
  /**
   * scrollOffset is the number of blade rows shown or hidden so far in states 50 and 55;
   * screenWidth and screenHeight are the size a camera picture is scaled to before it is saved.
   */
  public static int scrollOffset = 0,
      screenWidth = 240,
      screenHeight = 320;
  /**
   * Rows of the full-screen blade revealed in state 65 or shifted down in states 75 and 80; set
   * back to 0 when either wipe ends.
   */
  private static int wipeOffset = 0;
  /**
   * Shared handle for every record store method here; each one opens its store, uses it and closes
   * it before returning, and sets the handle back to null on a normal close.
   */
  private RecordStore rs = null;
  /**
   * Current accelerometer reading after dataReceived clamps it to ±1000 and removes a 50-unit dead
   * zone.
   */
  private int axisX,
      axisY;
  /**
   * Reading from the previous processed sample; gestures are found by comparing it with the
   * current one.
   */
  private int lastAxisX;
  private int lastAxisY;
  /**
   * Gate for dataReceived. It is set when the ignite or the full-screen wipe-in ends, and cleared
   * when the blade retracts, when the wipe-out ends and on pause.
   */
  public static boolean sensorEnabled = false;
  /**
   * Saved as records 2 and 3 of the game store; loadGame replaces them from there and state 150
   * resets them when that load fails.
   */
  public static String playerName = "Player1",
      playerCode = "........";
  /**
   * savedCharacter picks which hilt the custom character 5 uses and which hilt state 105
   * highlights; savedProgress is stored and restored with it.
   */
  public static int savedCharacter = 0,
      savedProgress = 0;
  /**
   * state selects what paint draws each frame, using the numbers in its switch; previousState is
   * written by pauseGame with the state that was interrupted.
   */
  public static int state = 0,
      previousState = 0;
  /**
   * Set to a fixed 240 by 320 when run starts, not from the real canvas size; they stay 0 until
   * then.
   */
  public int canvasWidth;
  public int canvasHeight;
  /**
   * Height of one language menu row, an eighth of canvasHeight: 40 pixels at 320.
   */
  private int menuRowHeight;
  public static int pendingInput = 0;
  private static int splashTimer = 0;
  private Player player;
  private VideoControl videoControl;
  private Canvas cameraScreen;
  /**
   * Shared menu renderer, created on the first frame of whichever menu state comes first and then
   * reused by all of them.
   */
  private WeaponSelectMenu screenPanel;
  /**
   * Localized text looked up by fixed index, for example 11 to 15 for the labels of characters 0
   * to 4, 29 for the text under the hilt row and 49 for the default player name; changeLanguage
   * points it at one of the LocalizedStrings arrays.
   */
  public String texts[] = new String[70];
  /**
   * The order fixes languageIndex: 0 English, 1 French, 2 Italian, 3 German, 4 Spanish, which the
   * splash and rotate-message switches in paint follow.
   */
  private String languageNames[] = {
    "English", "Français", "Italiano", "Deutsch", "Español"};
  public static int languageIndex = 0;
  /**
   * Set by keyPressed, read by paint, changeLanguage and the menu code, and cleared at the end of
   * every paint, so a press is seen by at most one frame.
   */
  static boolean leftPressed = false,
      rightPressed = false,
      upPressed = false,
      downPressed = false,
      firePressed = false,
      selectPressed = false,
      leftSoftPressed = false,
      rightSoftPressed = false;
  /**
   * Last key code and its game action, kept from keyPressed.
   */
  private static int gameAction,
      lastKeyCode;
  /**
   * Only its nullness is used, to load each splash logo once; drawing and fading go through the
   * static members of SpriteSheet.
   */
  private SpriteSheet splashScreen;
  /**
   * Holds the scene images, sprites, sprite size and the selected character and laser indices that
   * paint and the save code use.
   */
  public OptionsMenu gameScene = new OptionsMenu();
  /**
   * Created on the first frame of state 95.
   */
  public SettingsForm optionsMenu;
  /**
   * Copied from JediKnight at construction, so those statics must be set before this canvas is
   * made.
   */
  private Display display = JediKnight.display;
  private MIDlet midlet = JediKnight.midlet;
  /**
   * Loop condition of run; state 110 clears it, which ends the loop and destroys the MIDlet.
   */
  public boolean running = true;
  /**
   * Set by a strike gesture in dataReceived, consumed by the next frame of state 80, and cleared
   * when the wipe-out ends so a leftover request does not flash later.
   */
  private boolean glowPending = false;

  /**
   * Registers this canvas as JediKnight.Gioco, through which paint and other classes reach its
   * texts, display and scene.
   */
  public LightsaberCanvas() {
    // The instance is discarded; later code reads only the static string arrays of
    // LocalizedStrings, in changeLanguage.
    new LocalizedStrings();
    setFullScreenMode(true);
    JediKnight.Gioco = this;
  }

  /**
   * Paint loop on its own thread. serviceRepaints blocks until the requested paint has finished,
   * so one pass gives at most one frame and the 50 ms sleep sets the pace.
   */
  public final void run() {
    canvasWidth = 240;
    canvasHeight = 320;
    // Accelerometer samples from JediKnight.sensor go to dataReceived with a buffer size of 2.
    JediKnight.sensor.setDataListener(this, 2);
    System.out.println("ok");
    while (this.running) {
      // Keeps the display backlight at full level on every pass, so it does not time out during
      // play.
      DeviceControl.setLights(0, 100);
      // An exception in one pass is printed and the loop goes on.
      try {
        Thread.sleep(50L);
        repaint();
        serviceRepaints();
      }
      catch (Exception e) {
        System.out.println("Running error :" + e);
      }
    }
    // Reached only after state 110 clears running.
    JediKnight.midlet.destroyApp(true);
  }

  /**
   * Turns a key press into flags for the next frame. Key 5 is select, the soft keys -6 and -7 are
   * left and right soft, and the other digits, star and pound are ignored, so digit keys never act
   * as directions. Any other key goes through getGameAction to up, down, left, right or fire.
   */
  public final void keyPressed(int keyCode) {
    lastKeyCode = keyCode;
    gameAction = getGameAction(lastKeyCode);
    switch (lastKeyCode) {
      case KEY_NUM0:
        break;
      case KEY_NUM1:
        break;
      case KEY_NUM2:
        break;
      case KEY_NUM3:
        break;
      case KEY_NUM4:
        break;
      case KEY_NUM5:
        selectPressed = true;
        redraw = true;
        break;
      case KEY_NUM6:
        break;
      case KEY_NUM7:
        break;
      case KEY_NUM8:
        break;
      case KEY_NUM9:
        break;
      case KEY_STAR:
        break;
      case KEY_POUND:
        break;
        // The two soft keys exclude each other: pressing one clears the other. Unlike the other
        // keys they do not set redraw.
        case -6:
            leftSoftPressed = true;
            rightSoftPressed = false;
            break;
        case -7:
            leftSoftPressed = false;
            rightSoftPressed = true;
            break;
      default:
        //keys without their own meaning are handled as game actions
        gameAction = getGameAction(lastKeyCode);
        switch (gameAction) {
          case UP:
            redraw = true;
            upPressed = true;
            break;
          case DOWN:
            redraw = true;
            downPressed = true;
            break;
          case LEFT:
            redraw = true;
            leftPressed = true;
            break;
          case RIGHT:
            redraw = true;
            rightPressed = true;
            break;
          case FIRE:
            redraw = true;
            firePressed = true;
            break;
        }//switch gameAction
    }//switch lastKeyCode
  }

  /**
   * Empty: paint clears the flags instead, and a held key counts once.
   */
  public final void keyReleased(int keyCode) {
  }

  /**
   * Draws one frame for the current state and may move to another state; the flags set by
   * keyPressed are read during the frame and cleared at its end. All positions assume the fixed
   * 240 by 320 canvas.
   */
  public final void paint(Graphics g) {
    // Blade position per character, matching the hilt tops; character 5 has no case, so its
    // position from loadGame stays.
    switch (gameScene.characterIndex) {
      case 0:
        bladeX = 108;
        bladeY = 35;
        break;
      case 1:
        bladeX = 109;
        bladeY = 25;
        break;
      case 2:
        bladeX = 108;
        bladeY = 35;
        break;
      case 3:
        bladeX = 108;
        bladeY = 19;
        break;
      case 4:
        bladeX = 108;
        bladeY = 35;

    }
    // In landscape only the rotate message is drawn, and the state machine does not advance.
    if (!this.unplayable) {
      switch (state) {
        case 0: //GAME LOADED
          // State 0 loads the scene images once and moves to the language menu on the next frame.
          fillScreen(g, 0, 0, 0);
          gameScene.loadImages();
          state = 5;
          break;
        case 5: //Set Languages ****
          // changeLanguage returns true once a language is chosen; this frame then draws nothing
          // because the state is already 150.
          if (!changeLanguage()) {
            try {
              g.setColor(0x000000);
              g.fillRect(0, 0, canvasWidth, canvasHeight);
              // Rows start one row down: with 320 rows the five names sit at y 40, 80, 120, 160
              // and 200, centred on x 120, and the chosen one is lighter.
              menuRowHeight = canvasHeight / 8;
              for (int i = 0; i < languageNames.length; i++) {
                if (i == languageIndex) {
                  g.setColor(0xbbbbff);
                }
                else {
                  g.setColor(0x444466);
                }
                g.drawString(languageNames[i],
                             canvasWidth >> 1,
                             menuRowHeight + i * menuRowHeight,
                             Graphics.TOP | Graphics.HCENTER);
              }
            }
            catch (Exception e) {
              e.printStackTrace();
            }
          }
          break;
        case 10: //SPLASH SCREEN 1 - white background, pulsing logo
          // The logo is loaded only on the first frame of this screen; splashScreen is reset to
          // null on exit so state 15 loads its own.
          if (splashScreen == null) {
            splashScreen = new SpriteSheet();
            SpriteSheet.load("thq_splash.png");
          }
          fillScreen(g, 255, 255, 255);
          // Alpha moves by alphaMax each frame and the step changes sign at either bound, so the
          // logo pulses between 0 and 255; the check after drawing leaves as soon as alpha is at
          // or below 0.
          SpriteSheet.alpha += SpriteSheet.alphaMax;
          if (SpriteSheet.alpha >= 255) {
            SpriteSheet.alphaMax = -SpriteSheet.alphaMax;
          }
          else {
            if (SpriteSheet.alpha <= 0) {
              SpriteSheet.alphaMax = -SpriteSheet.alphaMax;
            }
          }
          SpriteSheet.draw(g,
                           (canvasWidth - SpriteSheet.sheet.getWidth()) / 2,
                           (canvasHeight - SpriteSheet.sheet.getHeight()) / 2,
                           Graphics.TOP | Graphics.LEFT);
          if (SpriteSheet.alpha <= 0) {
            splashScreen = null;
            // On the frame where alpha hit 0, alphaMax was also flipped back, so the next logo
            // starts by fading in.
            System.gc();
            state = 15;
          }
          break;
        case 15: //SPLASH SCREEN 2 - black background, pulsing logo
          if (splashScreen == null) {
            splashScreen = new SpriteSheet();
            SpriteSheet.load("bitween.png");
          }
          // Same pulse as the first splash, on black.
          fillScreen(g, 0, 0, 0);
          SpriteSheet.alpha += SpriteSheet.alphaMax;
          if (SpriteSheet.alpha >= 255) {
            SpriteSheet.alphaMax = -SpriteSheet.alphaMax;
          }
          else {
            if (SpriteSheet.alpha <= 0) {
              SpriteSheet.alphaMax = -SpriteSheet.alphaMax;
            }
          }
          SpriteSheet.draw(g,
                           (canvasWidth - SpriteSheet.sheet.getWidth()) / 2,
                           (canvasHeight - SpriteSheet.sheet.getHeight()) / 2,
                           Graphics.TOP | Graphics.LEFT);
          if (SpriteSheet.alpha <= 0) {
            splashScreen = null;
            System.gc();
            state = 16;
          }
          break;
        case 16: //SPLASH SCREEN 3 - logo with localized text
          if (logoImage == null) {
            try {
              logoImage = Image.createImage("/res/Lucas_splash.png");
            }
            catch (IOException ex) {
              ex.printStackTrace();
            }
          }
          // The logo goes first, then the language-specific strip over it at y 115.
          g.drawImage(logoImage, 0, 0, Graphics.TOP | Graphics.LEFT);
          switch (languageIndex) {
            case 0: //english
              try {
                if (languageSplash == null) {
                  languageSplash = Image.createImage("/res/spluk.png");
                }
                g.drawImage(languageSplash,
                            0,
                            115,
                            Graphics.TOP | Graphics.LEFT);
              }
              catch (Exception ex) {
                ex.printStackTrace();
              }
              break;
            case 1: //french
              try {
                if (languageSplash == null) {
                  languageSplash = Image.createImage("/res/splfr.png");
                }
                g.drawImage(languageSplash,
                            0,
                            115,
                            Graphics.TOP | Graphics.LEFT);
              }
              catch (Exception ex) {
                ex.printStackTrace();
              }
              break;
            case 2: //italian
              try {
                if (languageSplash == null) {
                  languageSplash = Image.createImage("/res/split.png");
                }
                g.drawImage(languageSplash,
                            0,
                            115,
                            Graphics.TOP | Graphics.LEFT);
              }
              catch (Exception ex) {
                ex.printStackTrace();
              }
              break;
            case 3: //german
              try {
                if (languageSplash == null) {
                  languageSplash = Image.createImage("/res/splge.png");
                }
                g.drawImage(languageSplash,
                            0,
                            115,
                            Graphics.TOP | Graphics.LEFT);
              }
              catch (Exception ex) {
                ex.printStackTrace();
              }
              break;
            case 4: //spanish
              try {
                if (languageSplash == null) {
                  languageSplash = Image.createImage("/res/sples.png");
                }
                g.drawImage(languageSplash,
                            0,
                            115,
                            Graphics.TOP | Graphics.LEFT);
              }
              catch (Exception ex) {
                ex.printStackTrace();
              }
              break;
          }
          try {
            // splashTimer is checked before it is incremented, so the screen is drawn for 52
            // frames (counts 0 to 51) before the main screen; both images are dropped then.
            if (splashTimer > 50) {
              state = 40;
              languageSplash = null;
              logoImage = null;
            }
            splashTimer++;
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
        case 25: //paused
          redraw = true;
          // Paused; screenPanel is made on first use, as in every menu state.
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawCharacterPreview(g);
          break;
        case 40: //MAIN GAME
          // Draws only when something changed. The order is background, character, the lit blade
          // when showOverlay is set, then the hilt drawn after the blade so it sits on top, then
          // the menu.
          if (redraw) {
            gameScene.drawStar(g);
            gameScene.drawCharacter(g, gameScene.characterIndex, this.characterX, this.characterY);
            if (showOverlay) {
              //draw the blade overlay
              g.drawImage(gameScene.bladeImage,
                          bladeX,
                          bladeY,
                          Graphics.TOP | Graphics.LEFT);
            }
            gameScene.drawWeapon(g, gameScene.characterIndex, weaponX, weaponY);
            gameScene.drawMenu(g);
            redraw = false;
          }
          break;
        case 45:
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawConfirmMenu(g);
          break;
        case 50: //FADE-IN
          redraw = true;
          // The ignite sound restarts only when SoundEffect.isReady reports false and fewer than
          // 50 rows are shown, which with step 30 means the frames at offsets 0 and 30.
          if (!SoundEffect.isReady(SoundEffect.onSound) && scrollOffset < 50) {
            SoundEffect.restart(SoundEffect.onSound);
          }
          gameScene.drawStar(g);
          gameScene.drawCharacter(g, gameScene.characterIndex, this.characterX, this.characterY);
          // The bottom scrollOffset rows are drawn with their bottom edge fixed at bladeY + image
          // height, so the blade grows upward from the hilt. For a 120-row image with step 30, the
          // offsets drawn are 0, 30, 60, 90 and 120, and 150 ends the animation.
          g.drawRegion(gameScene.bladeImage,
                       0,
                       gameScene.bladeImage.getHeight() - scrollOffset,
                       gameScene.bladeImage.getWidth(),
                       scrollOffset,
                       Sprite.TRANS_NONE,
                       bladeX,
                       (gameScene.bladeImage.getHeight() + bladeY) -
                       scrollOffset,
                       Graphics.TOP | Graphics.LEFT);
          gameScene.drawWeapon(g, gameScene.characterIndex, weaponX, weaponY);
          // redraw is already set, so when the offset passes the image height, state 40 draws the
          // lit blade on its first frame, with gestures now enabled.
          scrollOffset += scrollStep;
          if (scrollOffset > (gameScene.bladeImage.getHeight())) {
            scrollOffset = 0;
            showOverlay = true;
            flipped = false;
            sensorEnabled = true;
            state = 40;
          }
          break;
        case 55: //FADE-OUT
          redraw = true;
          if (!SoundEffect.isReady(SoundEffect.onSound) && scrollOffset < 50) {
            SoundEffect.restart(SoundEffect.onSound);
          }
          gameScene.drawStar(g);
          gameScene.drawCharacter(g, gameScene.characterIndex, this.characterX, this.characterY);
          // Draws the rows below scrollOffset at their own place, so the tip vanishes first and
          // the blade shrinks down into the hilt; with a 120-row blade and step 30 the frames are
          // at offsets 0, 30, 60, 90 and 120, and 150 ends it.
          g.drawRegion(gameScene.bladeImage,
                       0,
                       scrollOffset,
                       gameScene.bladeImage.getWidth(),
                       gameScene.bladeImage.getHeight() - scrollOffset,
                       Sprite.TRANS_NONE,
                       bladeX,
                       bladeY + scrollOffset,
                       Graphics.TOP | Graphics.LEFT);
          gameScene.drawWeapon(g, gameScene.characterIndex, weaponX, weaponY);
          scrollOffset += scrollStep;
          if (scrollOffset > (gameScene.bladeImage.getHeight())) {
            scrollOffset = (gameScene.bladeImage.getHeight());
            showOverlay = false;
            flipped = false;
            synchronized (this) {
              sensorEnabled = false;
            }
            state = 40;
          }
          break;
        case 60: //links menu
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawLinksMenu(g);
          break;
        case 65: //INVERT FOR WIPE-IN
          redraw = true;
          // Same sound rule as the ignite: only the frames at offsets 0 and 30 can restart it.
          if (!SoundEffect.isReady(SoundEffect.onSound) && wipeOffset < 50) {
            SoundEffect.restart(SoundEffect.onSound);
          }
          gameScene.drawStar(g);
          gameScene.drawCharacter(g, gameScene.characterIndex, characterX, characterY);
          // The hilt is drawn before the full-screen blade here, so the blade covers it as it
          // rises.
          gameScene.drawWeapon(g, gameScene.characterIndex, weaponX, weaponY);
          // Reveals the bottom wipeOffset rows of the 240x320 full-screen blade at the same screen
          // rows, growing upward. With step 30 the offsets drawn are 0 to 300 and 330 ends it:
          // eleven frames.
          g.drawRegion(gameScene.fullScreenBlade,
                       0,
                       gameScene.fullScreenBlade.getHeight() - wipeOffset,
                       gameScene.fullScreenBlade.getWidth(),
                       wipeOffset,
                       Sprite.TRANS_NONE,
                       0,
                       gameScene.fullScreenBlade.getHeight() - wipeOffset,
                       Graphics.TOP | Graphics.LEFT);
          wipeOffset += wipeStep;
          if (wipeOffset > gameScene.fullScreenBlade.getHeight()) {
            wipeOffset = 0;
            // wipeOffset goes back to 0 so state 80 draws the blade unshifted.
            flipped = true;
            sensorEnabled = true;
            state = 80;
          }
          break;
        case 70: //camera
          redraw = true;
          g.drawImage(photoThumbnail, 0, 0, Graphics.TOP | Graphics.LEFT);
          break;
        case 75: //WIPE-OUT
          redraw = true;
          if (!SoundEffect.isReady(SoundEffect.onSound) && wipeOffset < 50) {
            SoundEffect.restart(SoundEffect.onSound);
          }
          gameScene.drawStar(g);
          gameScene.drawCharacter(g, gameScene.characterIndex, characterX, characterY);
          gameScene.drawWeapon(g, gameScene.characterIndex, weaponX, weaponY);
          // The full-screen blade slides down by wipeOffset until it has left the 320-row screen.
          g.drawImage(gameScene.fullScreenBlade,
                      0,
                      wipeOffset,
                      Graphics.TOP | Graphics.LEFT);
          wipeOffset += wipeStep;
          if (wipeOffset > gameScene.fullScreenBlade.getHeight()) {
            wipeOffset = 0;
            flipped = false;
            showOverlay = false;
            glowPending = false;
            synchronized (this) {
              sensorEnabled = false;
            }
            state = 40;
          }
          break;
        case 80: //PLAY - exec LIGHTSABRE
          // Drawn at wipeOffset, which the wipe-in left at 0, so the blade fills the screen.
          g.drawImage(gameScene.fullScreenBlade,
                      0,
                      wipeOffset,
                      Graphics.TOP | Graphics.LEFT);
          // A strike gesture flashes the screen for one frame. Every row gets white at alpha 0xc0
          // in columns 4 to 236, and the outer columns get 0xFFFFFF, whose alpha byte is 0, so
          // they stay unchanged because drawRGB processes alpha.
          if (glowPending) {
            glowPending = false;
            glowRow = new int[canvasWidth];
            int glowColour = 0xFFFFFF;
            for (int i = 0; i < canvasWidth; i++) {
              if ( (i >= 4) && (i <= ( (canvasWidth - 8) + 4))) {
                glowRow[i] = 0xc0ffffff;
              }
              else {
                glowRow[i] = glowColour;
              }
            }
            for (int j = 0; j < canvasHeight; j++) {
              g.drawRGB(glowRow, 0, canvasWidth, 0, j, canvasWidth, 1, true);
            }
          }
          // Fire or select leaves the blade. The sounds are reloaded, onSound is loaded from
          // off0.wav, which the restart in state 75 then plays, and the wipe-out starts.
          if (firePressed | selectPressed) {
            firePressed = false;
            selectPressed = false;
            SoundEffect.release(SoundEffect.onSound);
            SoundEffect.release(SoundEffect.swingSound);
            SoundEffect.release(SoundEffect.strikeOne);
            SoundEffect.release(SoundEffect.strikeTwo);
            SoundEffect.swingSound = new SoundEffect("/res/swing0.wav");
            SoundEffect.strikeOne = new SoundEffect("/res/strike0.wav");
            SoundEffect.nextChannel = 0;
            SoundEffect.onSound = new SoundEffect("/res/off0.wav");
            state = 75;
          }
          break;
        case 85: //specials submenu
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawSpecialsMenu(g);
          break;
        case 90: //setting menu
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawSettingsMenu(g);
          break;
        case 95: //setting info
          redraw = true;
          // The first frame only constructs the form with the display; later frames make its form
          // the current screen, which hides this canvas.
          if (optionsMenu==null) optionsMenu = new SettingsForm(JediKnight.Gioco.display);
          else JediKnight.Gioco.display.setCurrent(optionsMenu.form);
          break;
        case 100: //laser menu
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawLaserMenu(g);
          break;
        case 105: //choose character
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          try {
            // When handleCharacterInput returns true nothing is drawn this frame; otherwise the
            // five hilts are shown in a row at y 100.
            if (!screenPanel.handleCharacterInput()) {
              JediKnight.Gioco.gameScene.drawStar(g);
              JediKnight.Gioco.gameScene.drawWeapon(g, 0, 5, 100);
              JediKnight.Gioco.gameScene.drawWeapon(g, 1, 40, 100);
              JediKnight.Gioco.gameScene.drawWeapon(g, 2, 85, 100);
              JediKnight.Gioco.gameScene.drawWeapon(g, 3, 130, 100);
              JediKnight.Gioco.gameScene.drawWeapon(g, 4, 200, 100);
              g.setColor(255, 0, 0);
              g.drawString(JediKnight.Gioco.texts[29],
                           120,
                           300,
                           Graphics.TOP | Graphics.HCENTER);
              //highlight the selected character
              switch (savedCharacter) {
                case 0:
                  OptionsMenu.drawSelectionBox(g, 5, 90, 255, 0, 0, 35, 140);
                  break;
                case 1:
                  OptionsMenu.drawSelectionBox(g, 40, 90, 255, 0, 0, 35, 140);
                  break;
                case 2:
                  OptionsMenu.drawSelectionBox(g, 85, 90, 255, 0, 0, 35, 140);
                  break;
                case 3:
                  OptionsMenu.drawSelectionBox(g, 130, 90, 255, 0, 0, 75, 140);
                  break;
                case 4:
                  OptionsMenu.drawSelectionBox(g, 200, 90, 255, 0, 0, 35, 140);
                  break;
              }
            }
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
        case 110: //Quitting.
          redraw = true;
          // run sees this after its current sleep and then destroys the MIDlet.
          JediKnight.Gioco.running = false;
          break;
        case 120: //Choose Character
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.updateLaserSelection();
          gameScene.drawStar(g);
          try {
            int alignX,
                alignY,
                boxOffsetX,
                boxOffsetY;
            alignX = 0;
            alignY = 0;
            g.setColor(100, 100, 100);
            // Two columns and three rows of sprite cells with 4-pixel padding, the spare space
            // split equally into margins. With 80x80 sprites, boxOffsetX = (240 - 168) / 3 = 24
            // and boxOffsetY = (320 - 252) / 4 = 17, giving columns at x 24 and 132 and rows at y
            // 17, 118 and 220.
            boxOffsetX = (canvasWidth -
                          ( ( (gameScene.spriteWidth + 4) << 1))) / 3;
            boxOffsetY = (canvasHeight -
                          ( ( (gameScene.spriteHeight + 4)) * 3)) / 4;
            alignX = boxOffsetX;
            alignY = boxOffsetY;
            //first line of characters
            gameScene.drawCharacter(g,
                                    0,
                                    alignX,
                                    alignY);
            // Labels go under each sprite; with 80x80 sprites the three label rows are at y 97,
            // 198 and 300.
            g.drawString(texts[11],
                         (alignX - 14),
                         (alignY + gameScene.spriteHeight),
                         Graphics.TOP |
                         Graphics.LEFT);
            gameScene.drawCharacter(g,
                                    1,
                                    (alignX * 2) + (gameScene.spriteWidth + 4),
                                    alignY);
            g.drawString(texts[12],
                         ( (alignX * 2) + (gameScene.spriteWidth)),
                         (alignY + gameScene.spriteHeight),
                         Graphics.TOP |
                         Graphics.LEFT);
            //
            //Draw Next Line of Characters 
            gameScene.drawCharacter(g,
                                    2,
                                    alignX,
                                    (alignY * 2) + (gameScene.spriteHeight + 4));
            // The Italian label for character 2 starts 10 pixels further left.
            if (languageIndex != 2) { //exception for italian language
              g.drawString(texts[13],
                           (alignX - 8),
                           ( (alignY * 2) + ( (gameScene.spriteHeight) << 1)) +
                           4,
                           Graphics.TOP | Graphics.LEFT);
            }
            else { //EXTRA MOVE FOR ITALIAN LANGUAGE
              g.drawString(texts[13],
                           (alignX - 18),
                           ( (alignY * 2) + ( (gameScene.spriteHeight) << 1)) +
                           4,
                           Graphics.TOP | Graphics.LEFT);
            }
            gameScene.drawCharacter(g,
                                    3,
                                    (alignX * 2) + (gameScene.spriteWidth + 4),
                                    (alignY * 2) + (gameScene.spriteHeight + 4));
            g.drawString(texts[14],
                         ( (alignX * 2) + (gameScene.spriteWidth - 4)),
                         ( (alignY * 2) + ( (gameScene.spriteHeight) << 1)) + 4,
                         Graphics.TOP | Graphics.LEFT);
            //
            gameScene.drawCharacter(g,
                                    4,
                                    alignX,
                                    ( ( ( (alignY * 3) +
                                         ( (gameScene.spriteHeight + 4) * 2))) +
                                     1));
            g.drawString(texts[15],
                         alignX,
                         ( (alignY * 3) + (gameScene.spriteHeight * 3)) + 5 + 4,
                         Graphics.TOP | Graphics.LEFT);
            gameScene.drawCharacter(g,
                                    5,
                                    ( (alignX * 2) + (gameScene.spriteWidth + 4)),
                                    (alignY * 3) +
                                    ( (gameScene.spriteHeight + 4) * 2) +
                                    1);
            // Character 5 is the custom one and is labelled with the player name.
            g.drawString(this.playerName,
                         (alignX * 2) + (gameScene.spriteWidth + 8),
                         ( (alignY * 3) + (gameScene.spriteHeight * 3)) + 5 + 4,
                         Graphics.TOP | Graphics.LEFT);
            // The chosen cell gets a red box one pixel larger than the sprite, and its label is
            // drawn again in red over the grey one.
            switch (gameScene.characterIndex) {
              case 0:
                OptionsMenu.drawSelectionBox(g, alignX, alignY, 255, 0, 0, gameScene.spriteWidth+1, gameScene.spriteHeight+1);
                g.setColor(0xFF0000);
                g.drawString(texts[11],
                             (alignX - 14),
                             (alignY + gameScene.spriteHeight),
                             Graphics.TOP |
                             Graphics.LEFT);
                break;
              case 1:
                OptionsMenu.drawSelectionBox(g,
                        (alignX * 2) + (gameScene.spriteWidth + 4),
                        alignY,
                        255,0,0,
                        gameScene.spriteWidth+1, gameScene.spriteHeight+1);
                g.setColor(0xFF0000);
                g.drawString(texts[12],
                             ( (alignX * 2) + (gameScene.spriteWidth)),
                             (alignY + gameScene.spriteHeight),
                             Graphics.TOP |
                             Graphics.LEFT);
                break;
              case 2:
                OptionsMenu.drawSelectionBox(g,
                        alignX,
                        ( (alignY * 2) + (gameScene.spriteHeight + 4)),255,0,0, gameScene.spriteWidth+1,  gameScene.spriteHeight+1);
                g.setColor(0xFF0000);
                if (languageIndex != 2) {
                  g.drawString(texts[13],
                               (alignX - 8),
                               ( (alignY * 2) + ( (gameScene.spriteHeight) << 1)) +
                               4,
                               Graphics.TOP | Graphics.LEFT);
                }
                else {
                  g.drawString(texts[13],
                               (alignX - 18),
                               ( (alignY * 2) + ( (gameScene.spriteHeight) << 1)) +
                               4,
                               Graphics.TOP | Graphics.LEFT);
                }
                break;
              case 3:
                OptionsMenu.drawSelectionBox(g,
                        (alignX * 2) + (gameScene.spriteWidth + 4),
                        (alignY * 2) + (gameScene.spriteHeight + 4),255,0,0, gameScene.spriteWidth+1,  gameScene.spriteHeight+1);
                g.setColor(0xFF0000);
                g.drawString(texts[14],
                             ( (alignX * 2) + (gameScene.spriteWidth - 4)),
                             ( (alignY * 2) + ( (gameScene.spriteHeight) << 1)) +
                             4,
                             Graphics.TOP | Graphics.LEFT);
                break;
              case 4:
                OptionsMenu.drawSelectionBox(g,
                        alignX,
                        ( ( (alignY * 3) +
                           ( (gameScene.spriteHeight + 4) * 2))) + 1,
                        255,0,0, gameScene.spriteWidth+1, gameScene.spriteHeight+1);
                g.setColor(0xFF0000);
                g.drawString(texts[15],
                             alignX,
                             ( (alignY * 3) + (gameScene.spriteHeight * 3)) + 5 +
                             4,
                             Graphics.TOP | Graphics.LEFT);
                break;
              case 5:
                OptionsMenu.drawSelectionBox(g,
                        ( (alignX * 2) + (gameScene.spriteWidth + 4)),
                        (alignY * 3) +
                        ( (gameScene.spriteHeight + 4) * 2) +
                        1,255,0,0, gameScene.spriteWidth+1, gameScene.spriteHeight+1);
                g.setColor(0xFF0000);
                g.drawString(playerName,
                             (alignX * 2) + (gameScene.spriteWidth + 8),
                             ( (alignY * 3) + (gameScene.spriteHeight * 3)) + 5 +
                             4,
                             Graphics.TOP | Graphics.LEFT);
                break;
            }
          }
          catch (Exception ex1) {
            ex1.printStackTrace();
          }
          break;
        case 125: //Choose Picture Type
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawPictureMenu(g);
          // captureSnapshot resets frameCount, so capturing stays set for the first six frames
          // after a snapshot (counts 0 to 5) and hideNotify does not pause while the display
          // switches back.
          if (frameCount > 5) {
            capturing = false;
          }
          frameCount++;
          break;
        case 130: //starting camera
          try {
            redraw = true;
            gameScene.drawStar(g);
            // Set before the camera screen is shown: showing it hides this canvas, and hideNotify
            // must not pause the game then.
            capturing = true;
            try {
              //create the player for capturing video from the camera
              player = Manager.createPlayer("capture://video");
              player.realize();
              //get the VideoControl to display the video
              videoControl = (VideoControl) player.getControl("VideoControl");
              //the VideoControl should know about the canvas, so it can render the stream on the canvas image
              cameraScreen = new VideoScreen( (JediKnight) midlet,
                  videoControl);
              //set the canvas to fullscreen mode
              cameraScreen.setFullScreenMode(true);
              //set the canvas as the default. We will set this as the current screen
              display.setCurrent(cameraScreen);
              //show this screen
              cameraScreen.setFullScreenMode(true);
              //start the player. This shows the video on the canvas using the VideoControl
              player.start();
            }
            catch (IOException ex1) {
              throw ex1;
            }
            catch (MediaException ex1) {
              throw ex1;
            }
            // Reached only once the camera has started; any failure, I/O and media ones
            // included, returns to 40.
            state = 70;
          }
          catch (Exception ex2) {
            capturing = false;
            state = 40;
          }
          break;
        case 135: //help screen
          redraw = true;
          gameScene.drawHelpScreen(g);
          break;
        case 140: //main menu
          redraw = true;
          if (screenPanel == null) {
            screenPanel = new WeaponSelectMenu();
          }
          screenPanel.drawMainMenu(g);
          break;
        case 145: //pause before quitting
          redraw = true;
          try {
            // Sleeps 3 s inside paint, so nothing else is drawn meanwhile; state 110 then stops
            // the loop.
            Thread.sleep(3000);
          }
          catch (InterruptedException ex1) {
            ex1.printStackTrace();
          }
          state = 110;
          break;
        case 150: //Try loading game settings or inits it
          // Defaults when there is no valid save: character and laser 0, the localized default
          // name, and a red full-screen blade. A new mutable image starts white, so the red strips
          // at columns 0 to 89 and 150 to 239 leave a white core 60 pixels wide.
          if (!loadGame()) { //failed to load from RMS
            try {
              savedCharacter = 0;
              savedProgress = 0;
              gameScene.laserIndex = 0;
              gameScene.characterIndex = 0;
              System.out.println(texts[49]);
              playerName = JediKnight.Gioco.texts[49];
              playerCode = "...";
              gameScene.bladeImage = Image.createImage("/res/laser1.png");
              gameScene.weaponSprites[5] = OptionsMenu.loadSprite("/res/character1wep.png",
                  33, 120);
              bladeX = 108;
              bladeY = 35;
              gameScene.fullScreenBlade = Image.createImage(240, 320);
              Graphics bladeGraphics = gameScene.fullScreenBlade.getGraphics(); //new LIGHTSABRE blade for menu option
              bladeGraphics.setColor(255, 0, 0);
              bladeGraphics.fillRect(0, 0, 90, 320);
              bladeGraphics.fillRect(150, 0, 90, 320);
              bladeGraphics.setColor(255, 255, 255);
            }
            catch (IOException ex) {
              ex.printStackTrace();
            }
          }
          // Reached on both paths, so the splash screens come after the save is loaded or
          // defaulted.
          state = 10; //on to the splash screens
          break;
      }
    }
    else {
      // The message is laid out for a 320 by 240 landscape screen, centred on x 160.
      redraw = true; //playing in the wrong aspect ratio
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, 320, 240);
      g.setColor(255, 255, 255);
      switch (languageIndex) {
        case 0:
          g.drawString("The game is not playable in this mode.",
                       160,
                       60,
                       Graphics.TOP | Graphics.HCENTER);
          g.drawString("Please rotate your display.",
                       160,
                       80,
                       Graphics.TOP | Graphics.HCENTER);
          break;
        case 1:
          g.drawString("Le jeu ne fonctionne pas dans ce mode.",
                       160,
                       60,
                       Graphics.TOP | Graphics.HCENTER);
          g.drawString("Basculer l'affichage S.V.P.",
                       160,
                       80,
                       Graphics.TOP | Graphics.HCENTER);
          break;
        case 2:
          g.drawString("Non è possibile usare il gioco",
                       160,
                       60,
                       Graphics.TOP | Graphics.HCENTER);
          g.drawString("in questa modalità.",
                       160,
                       80,
                       Graphics.TOP | Graphics.HCENTER);
          g.drawString("Ruota lo schermo per continuare.",
                       160,
                       100,
                       Graphics.TOP | Graphics.HCENTER);
          break;
        case 3:
          g.drawString("In diesem Format ist das",
                       160,
                       60,
                       Graphics.TOP | Graphics.HCENTER);
          g.drawString("Spiel nicht spielbar.",
                       160,
                       80,
                       Graphics.TOP | Graphics.HCENTER);
          g.drawString("Bitte das Bildschirmformat wechseln.",
                       160,
                       100,
                       Graphics.TOP | Graphics.HCENTER);
          break;
        case 4:
          g.drawString("No es posible jugar en este modo.",
                       160,
                       60,
                       Graphics.TOP | Graphics.HCENTER);
          g.drawString("Por favor cambia a vista normal.",
                       160,
                       80,
                       Graphics.TOP | Graphics.HCENTER);
          break;
      }
    }
    //clear flags for buttons/keys
    leftPressed = false;
    rightPressed = false;
    upPressed = false;
    downPressed = false;
    firePressed = false;
    selectPressed = false;
    leftSoftPressed = false;
    rightSoftPressed = false;
  }

  /**
   * Fills the fixed canvas area with one RGB colour.
   */
  private void fillScreen(Graphics g, int r, int gr, int b) {
    g.setColor(r, gr, b);
    g.fillRect(0, 0, canvasWidth, canvasHeight);
  }

  /**
   * Moves the language highlight with up and down, wrapping at both ends (up from 0 goes to 4,
   * down from 4 to 0); up wins when both are set. On fire or select it switches texts to the
   * chosen language, sets state 150 and returns true; otherwise it returns false and paint draws
   * the menu.
   */
  private boolean changeLanguage() {
    if (upPressed) {
      upPressed = false;
      languageIndex--;
      if (languageIndex < 0) {
        languageIndex = languageNames.length - 1;
      }
    }
    else {
      if (downPressed) {
        downPressed = false;
        languageIndex++;
        if (languageIndex > languageNames.length - 1) {
          languageIndex = 0;
        }
      }
    }
    if (firePressed | selectPressed) {
      selectPressed = false;
      firePressed = false;
      texts = null;
      System.gc();
      texts = new String[70];
      System.out.println(languageIndex);
      switch (languageIndex) {
        case 0:
          try {
            // texts now refers to the shared static array itself, so a change made through it also
            // shows in LocalizedStrings.
            texts = LocalizedStrings.englishStrings;
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
        case 1:
          try {
            texts = LocalizedStrings.frenchStrings;
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
        case 2:
          try {
            texts = LocalizedStrings.italianStrings;
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
        case 3:
          try {
            texts = LocalizedStrings.germanStrings;
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
        case 4:
          try {
            texts = LocalizedStrings.spanishStrings;
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
      }
      state = 150; //load or initialise the saved game
      return true;
    }
    return false;
  }

  /**
   * Scales a camera picture to the screen size and stores it in the image store under the name
   * leaf; only on success does it build the thumbnail and character sprite 5 from it. After the
   * save attempt it moves to state 90 and drops the camera screen; exceptions are printed or
   * dropped and never reach the caller.
   */
  public final void processCameraImage(Image snapshot) throws IOException {
    try {
      // With the default size that is 240 by 320 pixels, which the save stores as 76,800 ints.
      cameraImage = scaleImage(snapshot, screenWidth, screenHeight);
      //save captured camera image via RMS
      boolean result;
      result = false;
      try {
        result = saveImageRecord(cameraImage, cameraImage.getWidth(),
                                 cameraImage.getHeight(),
                                 "leaf");
        if (result) {
          // The 80x80 thumbnail is made only after the full frame was stored. On a failed save
          // photoThumbnail is null and character sprite 5 is left as it was.
          photoThumbnail = scaleImage(cameraImage, gameScene.spriteWidth, gameScene.spriteHeight);
        }
        else {
          photoThumbnail = null;
        }
        if (JediKnight.Gioco.photoThumbnail != null) {
          gameScene.characterSprites[5] = OptionsMenu.createSprite(JediKnight.Gioco.
              photoThumbnail,
              gameScene.spriteWidth, gameScene.spriteHeight);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
        System.out.println("not Success");
      }
      state = 90; //back to setting menu now with image loaded
      //release camera class
      cameraScreen = null;
      System.gc();
    }
    catch (Exception ex) {
    }
  }

  /**
   * Scales an image to the given width and height; a height of -1 keeps the aspect ratio
   */
  public static Image scaleImage(Image image, int width, int height) {
    int sourceWidth = image.getWidth();
    int sourceHeight = image.getHeight();
    int newWidth = width;
    int newHeight = height;
    if (height == -1) {
      // Example: a 480 by 640 source at width 240 gets height 240 * 640 / 480 = 320.
      newHeight = newWidth * sourceHeight / sourceWidth;
    }
    Image scaledImage = Image.createImage(newWidth, newHeight);
    Graphics g = scaledImage.getGraphics();
    for (int y = 0; y < newHeight; y++) {
      for (int x = 0; x < newWidth; x++) {
        // Nearest-neighbour sampling: the clip admits one target pixel, and the whole source is
        // drawn shifted so that source column x * sourceWidth / newWidth lands on x. Scaling 480
        // wide to 240, target x 10 takes source column 20 and the image is drawn at dx = -10. This
        // costs one drawImage per target pixel.
        g.setClip(x, y, 1, 1);
        int dx = x - (x * sourceWidth / newWidth);
        int dy = y - (y * sourceHeight / newHeight);
        g.drawImage(image, dx, dy, Graphics.LEFT | Graphics.TOP);
      }
    }
    // Returns an immutable copy of the mutable drawing surface.
    Image scaledImage2 = Image.createImage(scaledImage);
    return scaledImage2;
  }

  /**
   * Reads the stored camera picture back as an RGB image of the given size, or returns null when
   * the store is missing or a read fails. Every record is decoded, so with several records the
   * last one wins; width times height must not exceed the stored pixel count.
   */
  public final Image loadSavedImage(int width, int height) {
    Image imgOut = null;
    try {
      rs = RecordStore.openRecordStore("LIGHTSABREIMAGE", false);
    }
    catch (RecordStoreException ex1) {
      ex1.printStackTrace();
      rs = null;
      return null;
    }
    try {
      // Read the record
      int numRecords = rs.getNumRecords();
      // Record ids start at 1, so ids 1 to getNumRecords are visited; getRecord returns null for a
      // record with no data, and such a record is skipped.
      for (int i = 1; i < numRecords + 1; i++) {
        if (rs.getRecord(i) != null) {
          byte[] data = rs.getRecord(i);
          ByteArrayInputStream bais = new ByteArrayInputStream(data);
          DataInputStream dis = new DataInputStream( (bais));
          String name = dis.readUTF();
          // The UTF name takes a 2-byte length prefix plus its bytes, and each pixel takes 4
          // bytes. For the name leaf and a 240 by 320 picture the record has 2 + 4 + 307,200
          // bytes, which gives 76,800 pixels.
          int rgb[] = new int[ (data.length - name.getBytes().length - 2) / 4];
          for (int j = 0; j < rgb.length; j++) {
            rgb[j] = dis.readInt();
          }
          // Alpha is not processed, so every pixel is opaque.
          imgOut = Image.createRGBImage(rgb, width, height, false);
          bais.reset();
          dis.close();
        }
      }
    }
    catch (IOException ex1) {
      ex1.printStackTrace();
      imgOut = null;
    }
    catch (RecordStoreException ex1) {
      ex1.printStackTrace();
      imgOut = null;
    }
    try {
      rs.closeRecordStore();
      rs = null;
      return imgOut;
    }
    catch (RecordStoreException ex1) {
      ex1.printStackTrace();
      return null;
    }
  }

  /**
   * Writes the image's pixels into the image store as one record: the name by writeUTF, then each
   * ARGB pixel as a big-endian int. The first save adds record 1 and later ones overwrite it.
   * Returns false when the store cannot be opened, the pixels cannot be read or a write fails; a
   * null image or a negative size throws IllegalArgumentException.
   */
  private boolean saveImageRecord(Image image, int width, int height,
                                  String name) {
    try {
      rs = RecordStore.openRecordStore("LIGHTSABREIMAGE", true);
    }
    catch (RecordStoreException ex1) {
      ex1.printStackTrace();
      return false;
    }
    if ( (image == null) || (width < 0) || (height < 0)) {
      throw new IllegalArgumentException("Check arguments");
    }
    int[] rgb = new int[width * height]; // The RGB data of the image.
    try {
      // width and height must not exceed the image size, or getRGB fails and false is returned.
      image.getRGB(rgb, 0, width, 0, 0, width, height);
    }
    catch (Exception e) {
      return false;
    }
    boolean saved = true;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(baos);
      dos.writeUTF(name);
      for (int i = 0; i < rgb.length; i++) {
        dos.writeInt(rgb[i]); // Should write rgb.length array elements
      }
      // Insert the record
      if (rs.getNumRecords() == 0) {
        rs.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
      }
      else {
        rs.setRecord(1, baos.toByteArray(), 0, baos.toByteArray().length);
      }
    }
    catch (RecordStoreNotFoundException ex1) {
      saved = false;
    }
    catch (RecordStoreException ex1) {
      saved = false;
    }
    catch (IOException ex1) {
      saved = false;
    }
    try {
      rs.closeRecordStore();
      rs = null;
      return saved;
    }
    catch (RecordStoreException ex1) {
      ex1.printStackTrace();
      return false;
    }
  }

  /**
   * Saves the game state in three records of the game store: 1 holds the 512-byte blob, 2 the
   * player name bytes and 3 the player code bytes, in the platform default encoding that loadGame
   * also decodes with. A fresh store gets them added, so their ids are 1, 2 and 3; after that they
   * are overwritten in place. Returns false on any failure.
   */
  public final boolean saveGame() {
    try {
      rs = RecordStore.openRecordStore("LIGHTSABREDATA", true);
    }
    catch (RecordStoreException ex1) {
      ex1.printStackTrace();
      return false;
    }
    boolean saved = true;
    try {
      System.out.println("Preparing RMS gamestate data.");
      try {
        // Blob layout: byte 0 is version 1, then savedCharacter, savedProgress, laserIndex
        // and characterIndex as little-endian ints at 1, 5, 9 and 13. That uses 17 bytes, but all
        // 512 are stored.
        saveOffset = 0;
        //PLAYER BLOB
        saveBuffer[saveOffset++] = 1; //Blob Version Number
        writeInt(savedCharacter, saveOffset);
        saveOffset += 4;
        writeInt(savedProgress, saveOffset);
        saveOffset += 4;
        writeInt(gameScene.laserIndex, saveOffset);
        saveOffset += 4;
        writeInt(gameScene.characterIndex, saveOffset);
        saveOffset += 4;
        System.out.println("Prepared RMS gamestate - bytes used = " +
                           saveOffset);
      }
      catch (Exception e) {
        System.out.println("Error preparing RMS gamestate.");
      }
      if (rs.getNumRecords() == 0) {
        rs.addRecord(saveBuffer, 0, saveBuffer.length);
        rs.addRecord(playerName.getBytes(), 0, playerName.getBytes().length);
        rs.addRecord(playerCode.getBytes(), 0, playerCode.getBytes().length);
      }
      else {
        rs.setRecord(1, saveBuffer, 0, saveBuffer.length);
        rs.setRecord(2, playerName.getBytes(), 0, playerName.getBytes().length);
        rs.setRecord(3, playerCode.getBytes(), 0, playerCode.getBytes().length);
      }
    }
    catch (Exception e) {
      System.out.println("Error saving RMS gamestate.");
      saved = false;
    }
    try {
      rs.closeRecordStore();
      rs = null;
      return saved;
    }
    catch (RecordStoreException ex1) {
      ex1.printStackTrace();
      return false;
    }
  }

  /**
   * Reverses saveGame. A missing or empty store, a wrong version byte or any exception gives
   * false, and state 150 then writes defaults. On success it also rebuilds the blade images for
   * the saved choice.
   */
  private boolean loadGame() {
    System.out.println("Loading RMS gamestate data.");
    try {
      rs = RecordStore.openRecordStore("LIGHTSABREDATA", false);
      if (rs.getNumRecords() == 0) {
        rs.closeRecordStore();
        System.out.println("Cannot load: RMS gamestate has not been found.");
        return false;
      }
      // Copies record 1 into saveBuffer; the 512-byte record fits exactly.
      rs.getRecord(1, saveBuffer, 0); //byte blob
      // Name and code are replaced before the version check, so a rejected blob still changes
      // them, though state 150 then resets both.
      playerName = new String(rs.getRecord(2)); //player name string
      playerCode = new String(rs.getRecord(3)); //player code string
      rs.closeRecordStore();
      saveOffset = 0;
      // Byte 0 must be version 1, as saveGame writes it.
      if (saveBuffer[saveOffset++] != 1) {
        return false;
      }
      savedCharacter = readInt(saveOffset);
      saveOffset += 4;
      savedProgress = readInt(saveOffset);
      saveOffset += 4;
      gameScene.laserIndex = readInt(saveOffset);
      saveOffset += 4;
      gameScene.characterIndex = readInt(saveOffset);
      saveOffset += 4;
      // characterIndex selects the blade colour and image. For 5, laserIndex picks the colour,
      // and savedCharacter picks the hilt sprite and its position.
      switch (gameScene.characterIndex) {
        case 0:
          gameScene.bladeImage = Image.createImage("/res/laser1.png");
          gameScene.fullScreenBlade = Image.createImage(240, 320);
          Graphics g = gameScene.fullScreenBlade.getGraphics();
          g.setColor(255, 0, 0);
          g.fillRect(0, 0, 90, 320);
          g.fillRect(150, 0, 90, 320);
          g.setColor(255, 255, 255);
          break;
        case 1:
          gameScene.bladeImage = Image.createImage("/res/laser2.png");
          gameScene.fullScreenBlade = Image.createImage(240, 320);
          g = gameScene.fullScreenBlade.getGraphics();
          g.setColor(0, 255, 0);
          g.fillRect(0, 0, 90, 320);
          g.fillRect(150, 0, 90, 320);
          g.setColor(255, 255, 255);
          break;
        case 2:
          gameScene.fullScreenBlade = Image.createImage(240, 320);
          g = gameScene.fullScreenBlade.getGraphics();
          g.setColor(255, 0, 0);
          g.fillRect(0, 0, 90, 320);
          g.fillRect(150, 0, 90, 320);
          g.setColor(255, 255, 255);
          gameScene.bladeImage = Image.createImage("/res/laser1.png");
          break;
        case 3:
          gameScene.fullScreenBlade = Image.createImage(240, 320);
          g = gameScene.fullScreenBlade.getGraphics();
          g.setColor(255, 0, 0);
          g.fillRect(0, 0, 90, 320);
          g.fillRect(150, 0, 90, 320);
          g.setColor(255, 255, 255);
          gameScene.bladeImage = Image.createImage("/res/laser1.png");
          break;
        case 4:
          gameScene.fullScreenBlade = Image.createImage(240, 320);
          g = gameScene.fullScreenBlade.getGraphics();
          g.setColor(0, 0, 255);
          g.fillRect(0, 0, 90, 320);
          g.fillRect(150, 0, 90, 320);
          g.setColor(255, 255, 255);
          gameScene.bladeImage = Image.createImage("/res/laser4.png");
          break;
        case 5: //leaf image
          switch (gameScene.laserIndex) {
            case 0:
              gameScene.fullScreenBlade = Image.createImage(240, 320);
              g = gameScene.fullScreenBlade.getGraphics();
              g.setColor(255, 0, 0);
              g.fillRect(0, 0, 90, 320);
              g.fillRect(150, 0, 90, 320);
              g.setColor(255, 255, 255);
              gameScene.bladeImage = Image.createImage("/res/laser1.png");
              break;
            case 1:
              gameScene.fullScreenBlade = Image.createImage(240, 320);
              g = gameScene.fullScreenBlade.getGraphics();
              g.setColor(0, 255, 0);
              g.fillRect(0, 0, 90, 320);
              g.fillRect(150, 0, 90, 320);
              g.setColor(255, 255, 255);
              gameScene.bladeImage = Image.createImage("/res/laser2.png");
              break;
            case 2:
              gameScene.fullScreenBlade = Image.createImage(240, 320);
              g = gameScene.fullScreenBlade.getGraphics();
              g.setColor(0xfe7afd); //PURPLE
              g.fillRect(0, 0, 90, 320);
              g.fillRect(150, 0, 90, 320);
              g.setColor(255, 255, 255);
              gameScene.bladeImage = Image.createImage("/res/laser3.png");
              break;
            case 3:
              gameScene.fullScreenBlade = Image.createImage(240, 320);
              g = gameScene.fullScreenBlade.getGraphics(); //draw blue blade
              g.setColor(0, 0, 255);
              g.fillRect(0, 0, 90, 320);
              g.fillRect(150, 0, 90, 320);
              g.setColor(255, 255, 255);
              gameScene.bladeImage = Image.createImage("/res/laser4.png");
              break;
          }
          // Cleared first so an out-of-range savedCharacter leaves no old hilt sprite; each case
          // sets the same blade position that paint uses for that character.
          gameScene.weaponSprites[5] = null;
          switch (savedCharacter) {
            case 0:
              gameScene.weaponSprites[5] = OptionsMenu.loadSprite(
                  "/res/character1wep.png", 33, 120);
              bladeX = 108;
              bladeY = 35;
              break;
            case 1:
              gameScene.weaponSprites[5] = OptionsMenu.loadSprite(
                  "/res/character2wep.png", 33, 120);
              bladeX = 109;
              bladeY = 25;
              break;
            case 2:
              gameScene.weaponSprites[5] = OptionsMenu.loadSprite(
                  "/res/character3wep.png", 33, 120);
              bladeX = 108;
              bladeY = 35;
              break;
            case 3:
              gameScene.weaponSprites[5] = OptionsMenu.loadSprite(
                  "/res/character4wep.png", 70, 120);
              bladeX = 108;
              bladeY = 19;
              break;
            case 4:
              gameScene.weaponSprites[5] = OptionsMenu.loadSprite(
                  "/res/character5wep.png", 33, 120);
              bladeX = 108;
              bladeY = 35;
              break;
          }
          break;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("Error loading RMS gamestate.");
      return false;
    }
    System.out.println("RMS LOADED!");
    return true;
  }

  /**
   * Shared buffer and cursor for saveGame and loadGame; the fields after them are scratch values
   * for writeInt and readInt.
   */
  private static byte[] saveBuffer = new byte[512];
  private static int saveOffset;
  private static byte byteTemp;
  private static int byte0,
      byte1,
      byte2,
      byte3;

  /**
   * Stores value little-endian in four bytes at offset. Example: 300 (0x12C) is written as 0x2C,
   * 0x01, 0x00, 0x00.
   */
  private static void writeInt(int value, int offset) {
    byteTemp = (byte) value;
    saveBuffer[offset] = byteTemp;
    byteTemp = (byte) (value >> 8);
    saveBuffer[offset + 1] = byteTemp;
    byteTemp = (byte) (value >> 16);
    saveBuffer[offset + 2] = byteTemp;
    byteTemp = (byte) (value >>> 24);
    saveBuffer[offset + 3] = byteTemp;
  }

  /**
   * Reads back what writeInt stored. Java bytes are signed, so each is moved into 0 to 255 before
   * shifting: 0x2C, 0x01, 0, 0 gives 44 + 256 = 300, and four 0xFF bytes give -1 through int
   * overflow. An offset past the buffer returns 0.
   */
  private static int readInt(int offset) {
    try {
      byte0 = saveBuffer[offset];
      byte1 = saveBuffer[offset + 1];
      byte2 = saveBuffer[offset + 2];
      byte3 = saveBuffer[offset + 3];
      if (byte0 < 0) {
        byte0 += 256;
      }
      if (byte1 < 0) {
        byte1 += 256;
      }
      if (byte2 < 0) {
        byte2 += 256;
      }
      if (byte3 < 0) {
          byte3 += 256;
      }
      return (byte3 << 24) +
          (byte2 << 16) +
          (byte1 << 8) +
          byte0;
    }
    catch (Exception ex) {
    }
    return 0;
  }

  /**
   * Leaves the camera without a picture: shows this canvas again, closes the player and goes to
   * state 90. If any step throws, only capturing is cleared and the state is left as it was.
   */
  public final void returnFromCamera() {
    try {
      display.setCurrent(this);
      //close the player
      player.close();
      player = null; //release reference
      videoControl = null;
      state = 90; //go back to settings menu
      cameraScreen = null;
      capturing = false;
      System.gc();
    }
    catch (Exception ex1) {
      capturing = false;
    }
  }

  /**
   * Takes one frame in the default snapshot format (null type), decodes it into capturedSnapshot,
   * closes the camera and goes to the picture-type menu, state 125, with frameCount at 0 so
   * capturing stays set for its first frames. On any failure it drops the snapshot and falls back
   * to returnFromCamera.
   */
  public final void captureSnapshot() {
    try {
      //grab the photo
      byte[] raw = videoControl.getSnapshot(null);
      //and store it to be displayed in the canvas
      capturedSnapshot = Image.createImage(raw, 0, raw.length);
      display.setCurrent(this);
      player.close();
      player = null; //release reference
      videoControl = null;
      state = 125;
      frameCount = 0;
      cameraScreen = null;
      System.gc();
    }
    catch (Exception ex2) {
      capturedSnapshot = null;
      System.gc();
      returnFromCamera();
      frameCount = 0;
      capturing = false;
    }
  }

  /**
   * Stops gestures, releases every sound, remembers the interrupted state in previousState and
   * switches to the pause screen, state 25. The camera is closed and this canvas shown again only
   * while the state is 130.
   */
  public final void pauseGame() {
    sensorEnabled = false;
    SoundEffect.release(SoundEffect.swingSound);
    SoundEffect.release(SoundEffect.strikeOne);
    SoundEffect.release(SoundEffect.strikeTwo);
    SoundEffect.release(SoundEffect.music);
    SoundEffect.release(SoundEffect.onSound);
    if (state == 130) { //cancel player on canvas, prevent hang
      display.setCurrent(this);
      player.close();
      player = null;
      videoControl = null;
      cameraScreen = null;
      previousState = 130;
    }
    else {
      previousState = state;
    }
    state = 25; //set paused state
  }

  protected final void sizeChanged(int width, int height) {
    // Any width above 300 counts as landscape. The music stops there and restarts on return
    // unless the game is paused.
    if (width > 300) {
      unplayable = true;
      if (SoundEffect.soundEnabled) {
        SoundEffect.stop(SoundEffect.music);
      }
    }
    else {
      if (SoundEffect.soundEnabled && state != 25) {
        SoundEffect.restart(SoundEffect.music);
      }
      unplayable = false;
    }
    // So state 40 draws again after the turn.
    redraw = true;
  }

  /**
   * Pauses when the canvas is hidden, except in these cases: startup (states up to 16: loading,
   * language menu and splashes), states 70 and 95, where the code itself shows the camera screen
   * or the settings form, quitting, and while capturing is set.
   */
  protected final void hideNotify() {
    System.out.println(state);
    if (state <= 16 || state == 70 || state == 95 || state == 110 ||
        capturing) {
      return;
    }
    else {
      pauseGame();
    }
  }

  /**
   * Handles one accelerometer callback: data[0] and data[1] are taken as the x and y channels, and
   * only the first value of each is used. Pairs of successive readings are matched against
   * thresholds, and the first matching rule decides: 0 is a strike (sound plus glow request), 1 is
   * a swing sound.
   */
  public final synchronized void dataReceived(SensorConnection connection, Data[] data,
                                              boolean isDataLost) {
    int ax[] = data[0].getIntValues();
    int ay[] = data[1].getIntValues();
    int which_action_or_grade = -10;
    if (sensorEnabled) {
      // Cleared while a sample is processed and set again at the end. Paint states also clear it
      // to stop gestures outside the blade screens, waiting for a running callback so that it
      // stays clear, and lastAxisX/Y only advance while it is set.
      sensorEnabled = false;
      axisX = ax[0];
      axisY = ay[0];
      // Clamps to ±1000, then shrinks toward 0 by 50: raw 1200 becomes 950, raw -300 becomes -250,
      // and anything within ±50 becomes 0.
      axisX = axisX < 0 ? Math.max( -1000, axisX) :
          Math.min(1000, axisX);
      axisY = axisY < 0 ? Math.max( -1000, axisY) :
          Math.min(1000, axisY);
      int dzx = Math.abs(axisX); //deadzone x
      int dzy = Math.abs(axisY);
      axisX = (dzx -= 50) <= 0 ? 0 : dzx * (axisX / Math.abs(axisX));
      axisY = (dzy -= 50) <= 0 ? 0 : dzy * (axisY / Math.abs(axisY));
      // A fast sideways move that stops: a previous x between 600 and 1000 and a current one below
      // 50 is a strike; a previous x between 500 and 1000 and a current one from 100 to 450 is a
      // swing. Example: 800 then 20 is a strike, 800 then 300 a swing. The next two rules mirror
      // these for negative x.
      if (lastAxisX > 600 && lastAxisX < 1000 && axisX < 50) {
        which_action_or_grade = 0;
      }
      else if (lastAxisX > 500 && lastAxisX < 1000 && axisX > 100 &&
               axisX < 450) {
        which_action_or_grade = 1;
      }
      else if (lastAxisX < -600 && lastAxisX > -1000 && axisX > -50) {
        which_action_or_grade = 0;
      }
      else if (lastAxisX < -500 && lastAxisX > -1000 && axisX < -100 &&
               axisX > -450) {
        which_action_or_grade = 1;
      }
      else if (lastAxisY > 200 && lastAxisY < 400 && axisY < 1000 &&
               axisY > 900) {
        which_action_or_grade = 0;
      }
      else if (lastAxisY < 400 && axisY < 800 && axisY > 450) {
        which_action_or_grade = 1;
      }
      switch (which_action_or_grade) {
        case 0:
          //jerk/top or side
          glowPending = true;
          SoundEffect.playStrike();
          break;
        case 1:
          //swing
          SoundEffect.restart(SoundEffect.swingSound);
          break;
      }
      // Stored only for processed samples, so readings that arrive while the gate is clear never
      // become the previous one.
      lastAxisX = axisX;
      lastAxisY = axisY;
      sensorEnabled = true;
    }
  }

  /**
   * One row of ARGB pixels, rebuilt on each flash in state 80 and drawn once per screen row.
   */
  private int glowRow[];
}
