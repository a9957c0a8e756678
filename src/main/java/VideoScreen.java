/*
 * Shows the camera viewfinder full screen, with two icons below it: capture a photo, or go back to
 * the game. A thread repaints the canvas every 50 ms while the game's running flag is set. The
 * arrow keys move the selection and FIRE or key 5 runs the selected action on the game. The
 * inAction flag lets hideNotify tell apart a screen change the user chose from one started by the
 * system; only the second kind returns to the game and pauses it.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.media.control.VideoControl;

public final class VideoScreen extends Canvas implements Runnable {

  private Image photo;
  private Image cancelIcon;

  /**
   * 0 selects the photo icon and 1 selects the cancel icon.
   */
  private int selection = 0;
  
  /**
   * True until the first paint, so the whole screen is filled with black only once.
   */
  private boolean clearPending = true;
  private static boolean inAction = false;
  
  /**
   * Costruisce l'oggetto ed imposta il suo stato.
   */

  public VideoScreen(JediKnight gameMIDlet, VideoControl vc) {

    setFullScreenMode(true);
    

    // imposta la visualizzazione di default del lettore Video
    vc.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
    try{
      // The video is placed in a fixed 240x160 area starting 80 pixels down. A MediaException is
      // ignored and the video is still made visible.
      vc.setDisplayLocation(0, 80);
      vc.setDisplaySize(240, 160);

      Integer.toString(vc.getDisplayHeight());
      Integer.toString(vc.getSourceHeight());
    }catch(MediaException me){

    }

    vc.setVisible(true);
  }

  /**
   * Ciclo di esecuzione
   */
  public final void run()
  {
    // Finche' running e` TRUE
    while (JediKnight.Gioco.running)
    {
      try
      {
        // Si ferma per 50 ms
        Thread.sleep(50);
        // Si chiama la repaint
        repaint();
        // Serve per forzare l'esecuzione
        // della repaint. NON SONO SICURO al 100% che serva!
        // Dipende dal gestore grafico.
        serviceRepaints();
      }
      // Serve per catturare l'interruzione del Thread
      catch (Exception e)
      {
        System.out.println("Running error :" + e);
      }
    }
  }

  public final void paint(Graphics g){

    System.out.println("QUI");
    
    try{

      // Any paint clears the action flag, so a later hide without a key action is treated as
      // coming from the system.
      inAction = false;
      
      if (clearPending) {

        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
      }

      clearPending = false;

      if (this.photo == null) {

        // The icons are loaded on the first paint and reused after that. If loading fails, the
        // IOException is caught below.
        photo = Image.createImage("/res/photo.png");
      }

      if (this.cancelIcon == null) {

        cancelIcon = Image.createImage("/res/cancel.png");
      }

      g.setColor(0, 0, 0);
      // Clears the bottom 40-pixel bar before the icons and the selection box are drawn again.
      g.fillRect(0, getHeight() - 40, getWidth(), 40);

      g.drawImage(photo, 5, JediKnight.Gioco.canvasHeight - photo.getHeight() - 5, Graphics.LEFT|Graphics.TOP);
      g.drawImage(cancelIcon, JediKnight.Gioco.canvasWidth - cancelIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - cancelIcon.getHeight() - 5, Graphics.LEFT|Graphics.TOP);
      
      g.setColor(255, 0, 0);

      switch (selection) {

        case 0:
          OptionsMenu.drawSelectionBox(g, 5, JediKnight.Gioco.canvasHeight - photo.getHeight() - 5, 255, 0, 0, 31, 31);
          // The label is drawn at the fixed point (120, 300), not at a position derived from the
          // canvas height.
          g.drawString(JediKnight.Gioco.texts[47], 120, 300, Graphics.HCENTER | Graphics.TOP);
          break;

        case 1:
          OptionsMenu.drawSelectionBox(g, JediKnight.Gioco.canvasWidth - cancelIcon.getWidth() - 5, JediKnight.Gioco.canvasHeight - cancelIcon.getHeight() - 5, 255, 0, 0, 31, 31);
          g.drawString(JediKnight.Gioco.texts[25], 120, 300, Graphics.HCENTER | Graphics.TOP);
          break;
      }
    }
    catch (IOException e) {

        e.printStackTrace();
    }
  }

  /**
   * keyPress
   * @param keyCode int
   */

  public final void keyPressed(int keyCode) {

    int gameAction = getGameAction( keyCode );

    // UP and LEFT move the selection back and DOWN and RIGHT move it forward. Each wraps between 0
    // and 1, so any arrow key simply switches between the two icons.
    if ( gameAction == Canvas.UP ) {

      selection--;
      
      if ( selection < 0 ) {
        selection = 1;
      }

      repaint();
    }

    if ( gameAction == Canvas.DOWN ) {

      selection++;
      
      if ( selection > 1 ) {
        selection = 0;
      }

      repaint();
    }

    if ( gameAction == Canvas.LEFT ) {

      selection--;
      
      if ( selection < 0 ) {
        selection = 1;
      }

      repaint();
    }

    if ( gameAction == Canvas.RIGHT ) {

      selection++;
      
      if ( selection > 1 ) {
        selection = 0;
      }

      repaint();
    }    
    
    // Key 5 works like FIRE. inAction is set before the game is called, so the hideNotify caused
    // by leaving this screen does not return and pause a second time.
    if (( gameAction == Canvas.FIRE ) || ( keyCode == Canvas.KEY_NUM5 )) {

      switch (selection) {

        case 0:
          inAction = true;
          JediKnight.Gioco.captureSnapshot();
          break;

        case 1:
          inAction = true;
          JediKnight.Gioco.returnFromCamera();
          break;
      }
      
      inAction = true;
    }
  }

  /**
   * hideNotify
   */

  protected final void hideNotify() {   
    System.out.println(inAction);
    if (!inAction) {

      JediKnight.Gioco.returnFromCamera();
      JediKnight.Gioco.pauseGame();
    }
  }

  protected final void sizeChanged( int width, int height ) {
  }
}
