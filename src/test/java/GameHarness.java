import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet in the host, headless, and drives it with keys on the host's event thread,
 * as the phone does. The game keeps its state in statics, so each test class runs in a JVM of
 * its own.
 */
final class GameHarness {

  static final int FIRE = Canvas.FIRE, UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT,
      RIGHT = Canvas.RIGHT;

  private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

  /** Starts the host with the JAD, keeping a copy of what it prints, and waits for the language list. */
  static void start() throws Exception {
    final PrintStream console = System.out;
    System.setOut(new PrintStream(console, true) {
      public void write(byte[] b, int off, int len) {
        super.write(b, off, len);
        synchronized (output) {
          output.write(b, off, len);
        }
      }
    });
    Thread host = new Thread(() -> Headless.main(new String[] {"--rms", "memory",
        "--resizableDevice", "240", "320", "--propertiesjad", "JediKnight.jad",
        "--appclassloader", "system", "JediKnight"}));
    host.setDaemon(true);
    host.start();
    waitFor(5);
  }

  /** Picks the language at index language and waits for the main screen. */
  static void startIn(int language) throws Exception {
    start();
    pickLanguage(language);
  }

  static void pickLanguage(int language) throws Exception {
    for (int i = 0; i < language; i++) {
      press(DOWN);
    }
    press(FIRE);
    waitFor(40);
  }

  /** From a fresh main screen: moves down to menu item k and chooses it. */
  static void chooseMainItem(int k) throws Exception {
    for (int i = 0; i < k; i++) {
      press(DOWN);
    }
    press(FIRE);
  }

  /** From a fresh main screen: picks the custom weapon 5 in the grid and opens its settings menu. */
  static void openCustomSettings() throws Exception {
    chooseMainItem(0);
    waitFor(120);
    press(DOWN);
    press(DOWN);
    press(RIGHT);
    press(FIRE);
    waitFor(140);
    press(RIGHT);
    press(RIGHT);
    press(FIRE);
    waitFor(90);
  }

  static void press(int gameAction) throws Exception {
    key(JediKnight.Gioco.getKeyCode(gameAction));
  }

  /** Hands the key to the current screen on the host's event thread, then lets a few frames pass. */
  static void key(final int keyCode) throws Exception {
    JediKnight.display.callSerially(() -> {
      if (JediKnight.display.getCurrent() instanceof VideoScreen) {
        ((VideoScreen) JediKnight.display.getCurrent()).keyPressed(keyCode);
      } else {
        JediKnight.Gioco.keyPressed(keyCode);
      }
    });
    Thread.sleep(250);
  }

  static void onEventThread(Runnable action) throws Exception {
    JediKnight.display.callSerially(action);
    Thread.sleep(250);
  }

  static void waitFor(int state) throws Exception {
    waitUntil(() -> JediKnight.Gioco != null && LightsaberCanvas.state == state,
        "state " + state);
  }

  static void waitUntil(BooleanSupplier condition, String what) throws Exception {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("waited for " + what + "; state is " + LightsaberCanvas.state);
      }
      Thread.sleep(20);
    }
    Thread.sleep(100);
  }

  /** Counts the lines printed since the start that hold text. */
  static int printed(String text) {
    int count = 0;
    for (String line : output().split("\n")) {
      if (line.contains(text)) {
        count++;
      }
    }
    return count;
  }

  /** Reads a private field of the game, for what the screen shows and no accessor gives. */
  static Object field(Object owner, String name) throws Exception {
    Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
    java.lang.reflect.Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner instanceof Class ? null : owner);
  }

  /** The colour of an image's top-left pixel. */
  static int colour(javax.microedition.lcdui.Image image) {
    int[] pixel = new int[1];
    image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
    return pixel[0] & 0xffffff;
  }

  /** Paints the canvas into a width x height image, as the host does, and counts the white pixels in rows y to y + rows. */
  static int whitePixels(int width, int height, int y, int rows) throws Exception {
    javax.microedition.lcdui.Image screen = javax.microedition.lcdui.Image.createImage(width, height);
    onEventThread(() -> JediKnight.Gioco.paint(screen.getGraphics()));
    int[] band = new int[width * rows];
    screen.getRGB(band, 0, width, 0, y, width, rows);
    int white = 0;
    for (int pixel : band) {
      white += (pixel & 0xffffff) == 0xffffff ? 1 : 0;
    }
    return white;
  }

  /** What the game and the host have printed since the start. */
  static String output() {
    synchronized (output) {
      return output.toString();
    }
  }
}
