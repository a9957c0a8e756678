/*
 * Starts the lightsaber game and holds the shared state that the other classes reach through
 * static fields. On the first start it looks for an acceleration sensor, first at "user" level and
 * then at "device" level. It opens a SensorConnection to the sensor it found, then runs the
 * LightsaberCanvas on its own thread and shows it. Shutdown releases every SoundEffect, closes the
 * sensor, clears the game and can hand one pending URL to the platform before ending the MIDlet.
 */
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

/**
 * Most members are static, so the canvas, SpriteSheet, SoundEffect and VideoScreen can reach this
 * instance and the display without holding a reference.
 */
public class JediKnight extends MIDlet {

  public static boolean isStart = false;
  /**
   * Set in the constructor and cleared when the MIDlet is destroyed.
   */
  public static JediKnight midlet = null;
  public static Display display = null;
  public static LightsaberCanvas canvas = null;
  /**
   * A null value means the game loop has not been started yet; startApp and resumeToMIDlet use
   * this to avoid starting a second loop thread.
   */
  public static Thread thread = null;
  public static LightsaberCanvas Gioco;
  public static String tempplatformrequest;
  public static boolean isplatformrequest = false;
  
  public static SensorConnection sensor;
  public static String sURL;
  /**
   * Each channel index j overwrites slot j, so after the search these slots hold the channel names
   * of the last sensor listed.
   */
  public static String[] channelNames = new String[3];

  public JediKnight() {
    midlet = this;
    display = Display.getDisplay( this );
    canvas = new LightsaberCanvas();
  }

  public static JediKnight getGameMIDlet() {
    return midlet;
  }

  public void startApp() {

    // The sensor search runs only on the first start, because thread is set below; later calls
    // after a pause only show the canvas again.
    if( thread == null ) {
      
		try {
			//Search and connect to acceleration sensor

			try
			{

				SensorInfo sInfo[] = SensorManager.findSensors("acceleration", "user");

				// When several sensors match, each one overwrites sURL, so the last sensor listed
				// is the one that gets opened.
				for (int i = 0; i < sInfo.length; i++) {
					SensorInfo info = sInfo[i];
					sURL = info.getUrl();
					ChannelInfo cInfos[] = info.getChannelInfos();
					for (int j = 0; j < cInfos.length; j++) {
						ChannelInfo cInfo = cInfos[j];
						System.out.println(cInfo.getName());
						channelNames[j] = cInfo.getName();
					}
				}
			}catch(Exception e){
				e.printStackTrace();

			}
			

			// Fall back to the device acceleration sensor
			if (sURL == null)
			{
				SensorInfo sInfo[] = SensorManager.findSensors("acceleration", "device");
				for (int i = 0; i < sInfo.length; i++) {
					SensorInfo info = sInfo[i];
					sURL = info.getUrl();
					ChannelInfo cInfos[] = info.getChannelInfos();
					for (int j = 0; j < cInfos.length; j++) {
						ChannelInfo cInfo = cInfos[j];
						System.out.println(cInfo.getName());
						channelNames[j] = cInfo.getName();

					}
				}
			}

			// Open a connection to the sensor
			sensor = (SensorConnection)Connector.open(sURL);
			System.out.println(sURL);

		} catch( Exception e ) {
			// A failed search or a failed open is only printed, and the game thread still starts,
			// so code that reads the sensor has to cope without it.
			e.printStackTrace();
		}

      isStart = true;
      thread = new Thread( canvas );
      thread.start();
    }

    display.setCurrent(canvas);
  }

  public void pauseApp() {
  }

  public void destroyApp( boolean arg ) {

    // All five sound slots are released; release skips a slot that is null, such as strikeTwo
    // before the first strike.
    SoundEffect.release(SoundEffect.swingSound);
    SoundEffect.release(SoundEffect.strikeOne);
    SoundEffect.release(SoundEffect.strikeTwo);
    SoundEffect.release(SoundEffect.music);
    SoundEffect.release(SoundEffect.onSound);
    try {
      sensor.close(); // null when no sensor was opened
    }catch(Exception e){
    }
  
        Gioco.gameScene = null;
        Gioco = null;
        
        // The URL passed to platformRequest is the one stored in tempplatformrequest. If the
        // request throws, the MIDlet is ended at once inside the catch.
        if (isplatformrequest) {
          
          try {
           platformRequest(tempplatformrequest);
          }catch(Exception e){
            
            thread = null;
            midlet = null;
            
            notifyDestroyed();
          }
        }
        
        thread = null;
        midlet = null;
   
        notifyDestroyed();
  }
  
  
  public void resumeToMIDlet() {

    // The loop thread is started again only if destroyApp or another path set thread to null.
    if( thread == null ) {
      isStart = true;
      thread = new Thread( canvas );
      thread.start();
      
    }
      
  display.setCurrent( canvas );
  // Gioco.run() is called on the thread that calls this method, not on the loop thread.
  Gioco.run();
  }
}
