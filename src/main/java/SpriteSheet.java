/*
 * Loads one image from /res/ and keeps its ARGB pixels. draw re-derives the alpha byte of every
 * pixel from the static alpha level and draws a new RGB image at the given position. The alpha
 * field is public, so other code can fade the sprite by changing it between draws.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet
{
	/**
	* Immagine di supporto in memoria.
	*/
	private static Image buffer;

        /**
         * The value is placed directly into the top (alpha) byte of each pixel. The default
         * maximum of 15 is therefore still far from opaque (255).
         */
        public static int alpha = 0;
        public static int alphaMax = 15;
    
	/**
	* L'immagine caricata.
	*/
        public static Image sheet;
        
	/**
	* Pixel ARGB dell'immagine caricata.
	*/
	private static int[] pixels;

	/**
	 * Carica l'immagine da /res/ e ne memorizza i pixel.
	 * 
	 * @param name Nome del file immagine.
         */

	public static void load(String name)
	{
		// Sized to the canvas, so the canvas must already exist before load is called.
		buffer = Image.createImage(JediKnight.canvas.canvasWidth, JediKnight.canvas.canvasHeight);
		buffer.getGraphics();
		
		try
		{	
         		sheet = Image.createImage("/res/" + name);     	
                }
		
                catch (Exception e)
		{
			System.out.println("ERRORE");
		}
		
                pixels = new int[sheet.getWidth() * sheet.getHeight()];
	        sheet.getRGB(pixels, 0, sheet.getWidth(), 0, 0, sheet.getWidth(), sheet.getHeight());
	}
   
        public static void draw(Graphics g, int x, int y, int layer)
        {
            int transparentRGB = -1;
            int alphaLevel = alpha;
             
            int pixels[] = SpriteSheet.pixels;
            
            // Applica il livello alpha corrente a ogni pixel
            for (int i = 0; i < pixels.length; i++)
            {
                // The old alpha byte is dropped and only RGB is kept. Because of this, repeated
                // draws can be recomputed from the same array even though it is changed in place.
                int rgb = pixels[i] & 0xFFFFFF;

                int alp;

                if (transparentRGB == rgb)
                    alp = 0;
                else if (alphaLevel > 0)
                    alp = alphaLevel;
                else
                    alp = 0;

                // Example: with alpha 15, pixel 0xFF123456 becomes 0x0F123456. With alpha 0 or
                // less, it becomes 0x00123456, which is fully transparent.
                pixels[i] = rgb + (alp << 24);
                    
            }

            // A new image is built from the changed pixels on every call, with alpha processing
            // turned on.
            g.drawImage(Image.createRGBImage(SpriteSheet.pixels, sheet.getWidth(), sheet.getHeight(), true), x, y, Graphics.LEFT | Graphics.TOP);
        }
}
