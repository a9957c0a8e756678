/*
 * Loads the sprites for a character, weapon and button menu, runs that menu each frame, and shows
 * a scrolling text screen. drawMenu reads and clears the static key flags of LightsaberCanvas and
 * moves a wrapping selection over seven entries. On fire or select it changes
 * LightsaberCanvas.state, the SoundEffect fields and the sensor flag, then draws six buttons and a
 * caption. Selection 4 renders a version message into an off-screen image through drawWrappedText,
 * which shares static scratch fields with findLineBreak. drawHelpScreen then scrolls that image in
 * 20-pixel steps until select sets state 40 and drops it. loadImages must run before the draw
 * methods, because until then every sprite slot is null and drawing one only prints a stack trace.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class OptionsMenu
{
    /**
     * Loaded on the first drawStar call and cached for the life of the object.
     */
    private Image starImage;
    /**
     * Off-screen image that holds the wrapped info text; it is built when selection 4 is fired and
     * set back to null when the help screen is left.
     */
    private Image helpImage;
    private Graphics helpGraphics;
    /**
     * Top row of helpImage shown by drawHelpScreen; it is reset to 0 each time the image is
     * rebuilt and stays between 0 and the last 20-pixel step that still fits a 265-row window.
     */
    public int scrollY = 0;
    /**
     * Sizes both characterSprites and weaponSprites, so index 5 is the last valid slot in each.
     */
    public int characterCount = 6;
    public int characterIndex = 2;

    private int buttonCount = 7;
    /**
     * Index of the highlighted menu entry, 0 to buttonCount - 1; drawMenu wraps it in both
     * directions.
     */
    private int selectedButton = 0;

    public int laserIndex = 3;
    /**
     * Frame size of the character sprites, also used for the grey and red outlines and as the
     * target size of the camera thumbnail.
     */
    public int spriteWidth = 80;
    public int spriteHeight = 80;
    private int buttonWidth = 30;
    private int buttonHeight = 30;

    /**
     * The arrays are sized when the instance is made, so later changes to characterCount or
     * buttonCount do not resize them.
     */
    public Sprite[] characterSprites = new Sprite[this.characterCount];
    public Sprite[] weaponSprites = new Sprite[this.characterCount];
    private Sprite[] buttonSprites = new Sprite[this.buttonCount];
    public Image bladeImage;
    public Image fullScreenBlade;
    private static Font menuFont;
    /**
     * These static fields carry the state of one drawWrappedText call into findLineBreak, so they
     * are shared by all instances and hold meaningful values only during or after such a call.
     */
    private static String currentText;
    private static int textLength;
    private static int textWidth;
    private static int textOffset = 0;
    private static int lineStart = 0;
    private static String versionText;

    /**
     * Fills the three sprite arrays. Each group has its own try block, so a failure stops only the
     * rest of that group and leaves its remaining slots null.
     */
    public final void loadImages()
    {
    	
        // Character sprites
        try
        {
            this.characterSprites[0] = loadSprite("/res/character1.png", this.spriteWidth, this.spriteHeight);
            this.characterSprites[1] = loadSprite("/res/character2.png", this.spriteWidth, this.spriteHeight);
            this.characterSprites[2] = loadSprite("/res/character3.png", this.spriteWidth, this.spriteHeight);
            this.characterSprites[3] = loadSprite("/res/character4.png", this.spriteWidth, this.spriteHeight);
            this.characterSprites[4] = loadSprite("/res/character5.png", this.spriteWidth, this.spriteHeight);
            try{
            	// The inner try lets a failed load of the saved image fall back to the placeholder
            	// sprite instead of aborting the character setup.
            	JediKnight.Gioco.cameraImage = JediKnight.Gioco.loadSavedImage(LightsaberCanvas.screenWidth, LightsaberCanvas.screenHeight);
            }catch(Exception s)
            {
            	System.out.println("Running error :" + s);
            	JediKnight.Gioco.cameraImage = null;
            }
            if(JediKnight.Gioco.cameraImage != null){
            	// The saved image is scaled to exactly one frame, so the Sprite built from it
            	// holds a single 80 by 80 frame like the other characters.
            	JediKnight.Gioco.photoThumbnail = LightsaberCanvas.scaleImage(JediKnight.Gioco.cameraImage,this.spriteWidth, this.spriteHeight);
	            this.characterSprites[5] = createSprite(JediKnight.Gioco.photoThumbnail, this.spriteWidth, this.spriteHeight);        	
	        }else{
	            this.characterSprites[5] = loadSprite("/res/punto.png", this.spriteWidth, this.spriteHeight);
	        }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }

        // Weapon sprites
        try
        {
            // Weapon frames are 33 by 120, except index 3, which is 70 wide; slot 5 reuses the
            // first character's weapon image.
            this.weaponSprites[0] = loadSprite("/res/character1wep.png", 33, 120);
                    this.weaponSprites[1] = loadSprite("/res/character2wep.png", 33, 120);
                            this.weaponSprites[2] = loadSprite("/res/character3wep.png", 33, 120);
                                    this.weaponSprites[3] = loadSprite("/res/character4wep.png", 70, 120);
                                            this.weaponSprites[4] = loadSprite("/res/character5wep.png", 33, 120);
                                                    this.weaponSprites[5] = loadSprite("/res/character1wep.png", 33, 120);
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }

        try
        {
            this.buttonSprites[0] = loadButtonSprite("/res/spada.png", this.buttonWidth, this.buttonHeight);
                    this.buttonSprites[1] = loadButtonSprite("/res/scudo.png", this.buttonWidth, this.buttonHeight);
                            this.buttonSprites[2] = loadButtonSprite("/res/musica.png", this.buttonWidth, this.buttonHeight);
                                    this.buttonSprites[3] = loadButtonSprite("/res/info.png", this.buttonWidth, this.buttonHeight);
                                            this.buttonSprites[4] = loadButtonSprite("/res/special"
                                                    +
                                                    "get" +
                                                    "Button.png", this.buttonWidth, this.buttonHeight);
                                                            // Slots 5 and 6 load the same image, and drawMenu
                                                            // draws only slots 0 to 5.
                                                            this.buttonSprites[5] = loadButtonSprite("/res/uscita.png", this.buttonWidth, this.buttonHeight);
                                                                    this.buttonSprites[6] = loadButtonSprite("/res/uscita.png", this.buttonWidth, this.buttonHeight);
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }

    public final void drawStar(Graphics graphics)
    {
        // The load is retried on each call while starImage is null; a failed load leaves it null,
        // drawImage then throws, and callers such as drawHelpScreen catch that.
        if (this.starImage == null)
        {
            try
            {
                this.starImage = Image.createImage("/res/star.png");
            }
            catch (IOException exc)
            {
                exc.printStackTrace();
            }
        }
        graphics.drawImage(this.starImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * The frame width and height go straight to the Sprite constructor. A missing resource prints
     * the trace and returns null, while any other exception, such as a frame size that does not
     * divide the image, reaches the caller.
     */
    public static Sprite loadSprite(String imagePath, int width, int height)
    {
        try
        {
            Image image = Image.createImage(imagePath);
            Sprite sprite = new Sprite(image, width, height);
            return sprite;
        }
        catch (IOException exc)
        {
            exc.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike loadSprite, this catches every exception, so a bad frame size also yields null.
     */
    public static Sprite createSprite(Image image, int width, int height)
    {
        try
        {
            Sprite sprite = new Sprite(image, width, height);
            return sprite;
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            return null;
        }
    }

    /**
     * index must be 0 to 5; an out-of-range index or an empty slot is caught and only printed.
     */
    public final void drawCharacter(Graphics graphics, int index, int x, int y)
    {
        try
        {
            this.characterSprites[index].setPosition(x, y);
            graphics.setColor(200, 200, 200);
            // drawRect covers width + 1 pixels, so starting one pixel up and left with width
            // spriteWidth + 1 spans x - 1 to x + 80, a one-pixel grey border around the 80 by 80
            // sprite.
            graphics.drawRect(x - 1, y - 1, this.spriteWidth + 1, this.spriteHeight + 1);
            this.characterSprites[index].paint(graphics);
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }

    /**
     * The outline is always red and starts one pixel up and left of (x, y); callers pass the item
     * size plus one so the frame sits just outside the item, as in drawCharacter.
     */
    public static void drawSelectionBox(Graphics graphics, int x, int y, int red, int green, int blue, int width, int height)
    {
        try
        {
            graphics.setColor(255, 0, 0);
            graphics.drawRect(x - 1, y - 1, width, height);
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }

    /**
     * No frame is drawn around weapons; errors such as an empty slot are printed and swallowed.
     */
    public final void drawWeapon(Graphics graphics, int index, int x, int y)
    {
        try
        {
            this.weaponSprites[index].setPosition(x, y);
            this.weaponSprites[index].paint(graphics);
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }

    /**
     * Loads the same way as loadSprite, but is private to the button column.
     */
    private static Sprite loadButtonSprite(String imagePath, int width, int height)
    {
        try
        {
            Image image = Image.createImage(imagePath);
            Sprite sprite = new Sprite(image, width, height);
            return sprite;
        }
        catch (IOException exc)
        {
            exc.printStackTrace();
            return null;
        }
    }

    /**
     * Runs once per frame. It consumes the direction and fire flags before drawing, so a selection
     * change or action shows in the same paint, then draws the buttons and the caption for the
     * current selection.
     */
    public final void drawMenu(Graphics graphics)
    {
        int button;
        // Each flag is cleared once read, so one press moves the selection one step; right and up
        // share a direction, as do left and down. Example: selection 0 with up pressed becomes -1,
        // which wraps to 6.
        if (LightsaberCanvas.rightPressed || LightsaberCanvas.upPressed)
        {
            LightsaberCanvas.rightPressed = false;
            LightsaberCanvas.upPressed = false;
            LightsaberCanvas.redraw = true;
            --this.selectedButton;
            if (this.selectedButton < 0)
            {
                this.selectedButton = this.buttonCount - 1;
            }
        }
        else if (LightsaberCanvas.leftPressed || LightsaberCanvas.downPressed)
        {
            LightsaberCanvas.leftPressed = false;
            LightsaberCanvas.downPressed = false;
            LightsaberCanvas.redraw = true;
            ++this.selectedButton;
            if (this.selectedButton > this.buttonCount - 1)
            {
                this.selectedButton = 0;
            }
        }
        if (LightsaberCanvas.firePressed || LightsaberCanvas.selectPressed)
        {
            LightsaberCanvas.selectPressed = false;
            LightsaberCanvas.firePressed = false;
            // Most actions move LightsaberCanvas.state to another value that the canvas reads;
            // this method only sets it.
            switch (this.selectedButton)
            {
                // Selection 0 turns the sensor off and stops the music only while sound is on.
                case 0:
                    LightsaberCanvas.state = 120;
                    LightsaberCanvas.sensorEnabled = false;
                    if (SoundEffect.soundEnabled)
                    {
                        SoundEffect.stop(SoundEffect.music);
                    }
                    break;
                case 1:
                    // The swing and strike sounds are rebuilt from the files numbered 0, and the
                    // channel counter is set back to 0 before the state changes.
                    SoundEffect.release(SoundEffect.swingSound);
                    SoundEffect.release(SoundEffect.strikeOne);
                    SoundEffect.release(SoundEffect.strikeTwo);
                    SoundEffect.swingSound = new SoundEffect("/res/swing0.wav");
                    SoundEffect.strikeOne = new SoundEffect("/res/strike0.wav");
                    SoundEffect.nextChannel = 0;
                    LightsaberCanvas.scrollOffset = 0;
                    // showOverlay chooses both the sound file, on0 or off0, and the target state,
                    // 50 or 55.
                    if (!LightsaberCanvas.showOverlay)
                    {
                        SoundEffect.release(SoundEffect.onSound);
                        SoundEffect.onSound = new SoundEffect("/res/on0.wav");
                        LightsaberCanvas.state = 50;
                    }
                    else
                    {
                        SoundEffect.release(SoundEffect.onSound);
                        SoundEffect.onSound = new SoundEffect("/res/off0.wav");
                        LightsaberCanvas.state = 55;
                    }
                    break;
                case 2:
                    SoundEffect.release(SoundEffect.swingSound);
                    SoundEffect.release(SoundEffect.strikeOne);
                    SoundEffect.release(SoundEffect.strikeTwo);
                    SoundEffect.swingSound = new SoundEffect("/res/swing0.wav");
                    SoundEffect.strikeOne = new SoundEffect("/res/strike0.wav");
                    SoundEffect.nextChannel = 0;
                    // Performs the same reset as selection 1, but the flipped flag chooses the
                    // sound and state 65 or 75, and scrollOffset is not touched.
                    if (!LightsaberCanvas.flipped)
                    {
                        SoundEffect.release(SoundEffect.onSound);
                        SoundEffect.onSound = new SoundEffect("/res/on0.wav");
                        LightsaberCanvas.state = 65;
                    }
                    else
                    {
                        SoundEffect.release(SoundEffect.onSound);
                        SoundEffect.onSound = new SoundEffect("/res/off0.wav");
                        LightsaberCanvas.state = 75;
                    }
                    break;
                case 3:
                    // Toggles music. Turning it on releases the old music and requests System.gc
                    // before a new track is created from the character index; turning it off
                    // clears the flag and releases the music at once.
                    if (!SoundEffect.soundEnabled)
                    {
                        SoundEffect.release(SoundEffect.music);
                        System.gc();
                        // Only indexes 0 to 5 make a new sound; any other value leaves music
                        // as it was before restart.
                        switch (JediKnight.Gioco.gameScene.characterIndex)
                        {
                            case 0:
                                SoundEffect.music = new SoundEffect("/res/StarWarsMusic.mid");
                                break;
                            case 1:
                                SoundEffect.music = new SoundEffect("/res/GeneralKotaBattle.mid");
                                break;
                            case 2:
                                SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
                                break;
                            case 3:
                                SoundEffect.music = new SoundEffect("/res/ForceUnleashed.mid");
                                break;
                            case 4:
                                SoundEffect.music = new SoundEffect("/res/SithBattle02.mid");
                                break;
                            case 5:
                                SoundEffect.music = new SoundEffect("/res/ApprenticeMusic.mid");
                                break;
                        }
                        SoundEffect.soundEnabled = true;
                        SoundEffect.restart(SoundEffect.music);
                    }
                    else
                    {
                        SoundEffect.soundEnabled = false;
                        SoundEffect.release(SoundEffect.music);
                    }
                    break;
                case 4:
                	LightsaberCanvas.sensorEnabled = false;
                    	// The version comes from the MIDlet-Version application property, and the
                    	// embedded newline forces a line break in drawWrappedText.
                    	versionText = JediKnight.Gioco.texts[48]+" "+JediKnight.Gioco.texts[0]+"\n  V. "+JediKnight.midlet.getAppProperty("MIDlet-Version");
                    	// First pass with draw false only measures. It returns the height of the
                    	// wrapped text, and the image is made 30 px taller, but never shorter than the
                    	// 265 rows that drawHelpScreen copies.
                    	this.helpImage = Image.createImage(240,Math.max(265, this.drawWrappedText(null, versionText, (JediKnight.Gioco.canvasWidth/2), 0, 200,LightsaberCanvas.smallFont, 1, 280, false)+30));
	                    // A mutable image starts with every pixel white, so it is filled black
	                    // first; otherwise the white text would not show.
	                    this.helpGraphics  = helpImage.getGraphics();
	                    this.helpGraphics.setColor(0, 0, 0);
                        this.helpGraphics.fillRect(0, 0, this.helpImage.getWidth(), this.helpImage.getHeight());
	                    this.helpGraphics.setColor(255, 255, 255);
                    	// The second pass draws the same lines, centred on x = canvasWidth / 2,
                    	// starting at row 0 of the image.
                    	this.drawWrappedText(this.helpGraphics, versionText, (JediKnight.Gioco.canvasWidth/2), 0, 200,LightsaberCanvas.smallFont, 1, 280, true);
                    	// Resetting scrollY opens the help screen at the top even if an earlier
                    	// visit left it scrolled.
                    	this.scrollY = 0;
                    	LightsaberCanvas.state = 135;
                    break;
                case 5:
                	LightsaberCanvas.sensorEnabled = false;
                    LightsaberCanvas.state = 60;
                    break;
                case 6:
                	LightsaberCanvas.sensorEnabled = false;
                	LightsaberCanvas.state = 45;
                    break;
            }
            // Any fire or select press forces a repaint, whether or not a case matched.
            LightsaberCanvas.redraw = true;
        }
        try
        {
            button = 0;
            // The spare height is split into buttonCount equal gaps around buttonCount - 1
            // buttons. Example: canvasHeight 320 gives (320 - 180) / 7 = 20, with integer division
            // dropping any remainder.
            int menuHeight = (JediKnight.Gioco.canvasHeight-(this.buttonHeight*(this.buttonCount-1)))/this.buttonCount;
            // Only buttonCount - 1 buttons are drawn, because selection 0 stands for the character
            // portrait rather than a button.
            for (button = 0; button < this.buttonCount-1; ++button)
            {    
            	// The button column's left edge is one button width plus 20 pixels in from the
            	// right edge.
            	int menuX =JediKnight.Gioco.canvasWidth-this.buttonWidth-20;
            	// With menuHeight 20 and buttonHeight 30, the buttons start at y = 20, 70, 120 and
            	// so on, each gap followed by one button.
            	int menuY =menuHeight*(button+1)+this.buttonHeight*button;
                this.drawButtonSprite(graphics, this.buttonSprites[button], menuX, menuY);
                graphics.setColor(255, 0, 0);
                // Selection 0 frames the character at characterX/characterY. Selection k from 1 to 6
                // frames the drawn button k-1, at y = menuHeight*k + buttonHeight*(k-1).
                switch (this.selectedButton)
                {
                    case 0:
                    	drawSelectionBox(graphics,JediKnight.Gioco.characterX,JediKnight.Gioco.characterY,255,0,0,this.spriteWidth+1,this.spriteHeight+1);
                    	graphics.setColor(255, 255, 255);
                		// Captions are centred at x 120 and drawn from y 297; the selections use
                		// texts entries 1 to 10.
                		graphics.drawString(JediKnight.Gioco.texts[1], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        break;
                    case 1:
                        drawSelectionBox(graphics, JediKnight.Gioco.canvasWidth-this.buttonWidth-20, menuHeight, 255, 0, 0, this.buttonWidth + 1, this.buttonHeight + 1);
                        graphics.setColor(255, 255, 255);
                        // Toggle entries show the caption for the current state: texts[2] when
                        // showOverlay is false, texts[3] when it is true.
                        if (!LightsaberCanvas.showOverlay)
                        {
                    		graphics.drawString(JediKnight.Gioco.texts[2], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        }
                        else
                        {
                    		graphics.drawString(JediKnight.Gioco.texts[3], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        }
                        break;
                    case 2:
                        drawSelectionBox(graphics, JediKnight.Gioco.canvasWidth-this.buttonWidth-20, menuHeight*2+this.buttonHeight, 255, 0, 0, this.buttonWidth + 1, this.buttonHeight + 1);
                        graphics.setColor(255, 255, 255);
                        if (!LightsaberCanvas.flipped)
                        {
                    		graphics.drawString(JediKnight.Gioco.texts[4], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        }
                        else
                        {
                    		graphics.drawString(JediKnight.Gioco.texts[5], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        }
                        break;
                    case 3:
                        drawSelectionBox(graphics, JediKnight.Gioco.canvasWidth-this.buttonWidth-20, menuHeight*3+this.buttonHeight*2, 255, 0, 0, this.buttonWidth + 1, this.buttonHeight + 1);
                        graphics.setColor(255, 255, 255);
                        // The caption follows soundEnabled: texts[6] while sound is off, texts[7]
                        // while it is on.
                        if (!SoundEffect.soundEnabled)
                        {
                            graphics.drawString(JediKnight.Gioco.texts[6], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        }
                        else
                        {
                            graphics.drawString(JediKnight.Gioco.texts[7], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        }
                        break;
                    case 4:
                    	drawSelectionBox(graphics, JediKnight.Gioco.canvasWidth-this.buttonWidth-20, menuHeight*4+this.buttonHeight*3, 255, 0, 0, this.buttonWidth + 1, this.buttonHeight + 1);
                    	graphics.setColor(255, 255, 255);
                		graphics.drawString(JediKnight.Gioco.texts[8], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        break;
                    case 5:
                    	drawSelectionBox(graphics, JediKnight.Gioco.canvasWidth-this.buttonWidth-20, menuHeight*5+this.buttonHeight*4, 255, 0, 0, this.buttonWidth + 1, this.buttonHeight + 1);
                    	graphics.setColor(255, 255, 255);
                		graphics.drawString(JediKnight.Gioco.texts[9], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        break;                
                    case 6:
                    	drawSelectionBox(graphics, JediKnight.Gioco.canvasWidth-this.buttonWidth-20, menuHeight*6+this.buttonHeight*5, 255, 0, 0, this.buttonWidth + 1, this.buttonHeight + 1);
                    	graphics.setColor(255, 255, 255);
                		graphics.drawString(JediKnight.Gioco.texts[10], 120, 297, Graphics.TOP | Graphics.HCENTER);
                        break;                
                }
            }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }
    
    /**
     * Errors such as a null slot from a failed load are printed, and the remaining buttons still
     * draw.
     */
    private void drawButtonSprite(Graphics graphics, Sprite buttonSprite, int x, int y)
    {
        // Disegna lo sprite del pulsante
        try{
            buttonSprite.setPosition(x, y);
            buttonSprite.paint(graphics);
        }catch(Exception exc){
            exc.printStackTrace();
        }
    }

    
    /**
     * Wraps text at 200 pixels on spaces and newlines and returns the y below the last line, that
     * is line_y plus the line count times (font height + 1). With draw false, g is never touched,
     * so null is allowed for a measuring pass.
     */
    public final int drawWrappedText(Graphics g, String text, int line_x, int line_y, int line_width, Font font, int flags, int screen_height,boolean draw) {
        menuFont = font;
        
        currentText = text;
        textLength = text.length();
        textWidth = 200;
        textOffset = 0;
        lineStart = 0;
        
        int lineHeight = menuFont.getHeight() + 1; // Altezza della riga con un leggero margine
        int currentLength = 0; // Lunghezza attuale
        int end = 0; // Indice finale per il testo

        // Imposta il font per il disegno
        if (draw) {
        	g.setFont(menuFont);
        }
        
        // Example with "A B\nC", where both lines fit in 200 pixels: the first pass extends to the
        // newline at index 3, emits "A B" and skips the newline; the second pass starts at 4 and
        // emits "C". The return value is line_y + 2 * lineHeight.
        while (textOffset < textLength) {
            int lineEnd = findLineBreak(textOffset);
            currentLength = currentText.length();
            int lastSpaceIndex = -1;

            String line = currentText.substring(textOffset, lineEnd);
            int lineWidth = menuFont.stringWidth(line);

            // Grows the candidate line one word at a time until it is wider than 200 pixels,
            // reaches the end or meets a newline; lastSpaceIndex remembers the latest space or
            // newline that was reached.
            while (lineEnd < textLength && lineWidth <= textWidth) {
                if (currentText.charAt(lineEnd) == ' ') {
                    lastSpaceIndex = lineEnd;
                } else if (currentText.charAt(lineEnd) == '\n') {
                    lastSpaceIndex = lineEnd;
                    break;
                }
                
                lineEnd++;

                if (lineEnd < textLength) {
                    lineEnd = findLineBreak(lineEnd);
                    line = currentText.substring(textOffset, lineEnd);
                    lineWidth = menuFont.stringWidth(line);
                }
            }

            // The whole remainder fits, so it becomes the final line.
            if (lineEnd == textLength && lineWidth <= textWidth) {
                textOffset = lineEnd;
            } else {
                // Otherwise the line breaks at the last remembered space or newline, which drops
                // the word that overflowed. If that break is textOffset itself, it moves one
                // character forward. If no break was seen, a single word wider than 200 pixels is
                // emitted whole up to lineEnd.
                if (lastSpaceIndex == textOffset) {
                    textOffset++;
                } else if (lastSpaceIndex < textOffset) {
                    textOffset = lineEnd;
                } else {
                    textOffset = lastSpaceIndex;
                }
            }

            end = textOffset;

            String displayLine = null;

            // lineStart follows textOffset, so each emitted line is the text between the previous
            // break and this one.
            if (lineStart < currentLength && end <= currentLength) {
                displayLine = currentText.substring(lineStart, end);
                lineStart = end;

                int textLen = currentText.length();
                // One space or newline right after the break is skipped by moving both indices, so
                // the next line does not start with it; the textLen - 1 > lineStart test keeps
                // charAt in range.
                if (textLen - 1 > lineStart) {
                    char nextChar = currentText.charAt(lineStart);
                    if (nextChar == '\n' || nextChar == ' ') {
                        textOffset++;
                        lineStart++;
                    }
                }
            }

            // trim removes the remaining leading and trailing blanks, so the HCENTER anchor
            // centres the visible text on line_x.
            String trimmedLine = displayLine.trim();
            if (draw) {
            	g.drawString(trimmedLine, line_x, line_y, Graphics.TOP | Graphics.HCENTER);
        	}
            // line_y advances even when draw is false, which is how the measuring pass returns the
            // height.
            line_y += lineHeight;
        }
        return line_y;
    }
    
    // Funzione per trovare la posizione dell'interruzione di riga
    private static int findLineBreak(int startPos) {
        // Returns the index of the nearest space or newline at or after startPos, or textLength
        // when neither remains. For "ab cd" it gives 2 from 0 and 5 from 3. It reads currentText
        // and textLength, so it depends on drawWrappedText having set them.
        int spaceIndex = currentText.indexOf(' ', startPos);
        int newlineIndex = currentText.indexOf('\n', startPos);

        spaceIndex = (spaceIndex == -1) ? textLength : spaceIndex;
        newlineIndex = (newlineIndex == -1) ? textLength : newlineIndex;

        return (spaceIndex < newlineIndex) ? spaceIndex : newlineIndex;
    }
    /**
     * Runs once per frame while the help screen is up. It handles at most one of up, down or
     * select per call, then draws the visible 265-row slice of helpImage, a back button and scroll
     * arrows.
     */
    public final void drawHelpScreen(Graphics graphics)
    {
        try
        {
	    	boolean exitFlag = false;
	    	Image helpImage = this.helpImage;
	        
	    	if (LightsaberCanvas.upPressed)
	    	{
	            LightsaberCanvas.upPressed = false;
		        // Up moves 20 rows and is clamped at the top.
		        this.scrollY -= 20;
		    	if (this.scrollY < 0)
		            this.scrollY = 0;
	
	    	}
	    	else if (LightsaberCanvas.downPressed)
	    	{
                LightsaberCanvas.downPressed = false;
                this.scrollY += 20;
		    	// Down is undone when the 265-row window would pass the image bottom, since
		    	// drawRegion rejects a source area outside the image. Example: with height 300,
		    	// stepping from 20 to 40 gives 305, so scrollY stays 20.
		    	if(this.scrollY + 265 > helpImage.getHeight())
                   this.scrollY -= 20;
	    	}
	    	else if (LightsaberCanvas.selectPressed || LightsaberCanvas.firePressed)
	    	{
		        LightsaberCanvas.selectPressed = false;
		        LightsaberCanvas.firePressed = false;
            	// Leaving restores the sensor only when showOverlay or flipped is set, and the
            	// image is dropped so the next info press rebuilds it.
            	if(LightsaberCanvas.showOverlay || LightsaberCanvas.flipped)
            	{
            		LightsaberCanvas.sensorEnabled = true;
            	}
	    		LightsaberCanvas.state = 40;
	    		this.helpImage = null;
	    		this.helpGraphics = null;
	    		// exitFlag skips drawing this frame, because helpImage is now null.
	    		exitFlag = true;
	    		System.gc();
	    	}
	    	
	    	if(!exitFlag)
	    	{
                this.drawStar(graphics);
	            
                graphics.setColor(200, 200, 200);
                // The argument 0 + TOP + LEFT is the destination y, which is 20 because TOP is 16
                // and LEFT is 4; the trailing 20 is the anchor TOP | LEFT, and transform 0 applies
                // none. So the slice starts 20 pixels below the top.
                graphics.drawRegion(this.helpImage, 0, 0 + scrollY, JediKnight.Gioco.canvasWidth, 265, 0, 0, 0
                        + Graphics.TOP
                        +
                                Graphics.LEFT, 20);
		    		// The back image is loaded on every frame and dropped after drawing; it sits
		    		// 40 pixels from the left and 2 above the bottom, framed in red.
		    		Image button = Image.createImage("/res/back.png");
	                graphics.drawImage(button,40, JediKnight.Gioco.canvasHeight-button.getHeight()-2, Graphics.TOP | Graphics.LEFT);
	                drawSelectionBox(graphics,40, JediKnight.Gioco.canvasHeight-button.getHeight()-2,255,0,0,button.getWidth() + 1, button.getHeight() + 1);
                	graphics.setColor(0, 0, 255);
            	// Caption texts[25] is drawn in blue, centred at x 120 from y 295.
            	graphics.drawString(JediKnight.Gioco.texts[25], 120, 295, Graphics.TOP | Graphics.HCENTER);
        	button = null;
        	System.gc();
	        	// The up arrow at top right appears once at least one 20-row step has been
	        	// scrolled.
	        	if(this.scrollY >=20){
            		Image arrow = Image.createImage("/res/arrowyel.png");
                	graphics.drawImage(arrow, JediKnight.Gioco.canvasWidth-2-arrow.getWidth(), 2, Graphics.TOP | Graphics.LEFT);
                	arrow = null;
            		System.gc();
            	}
            	// The down arrow shows only while at least 20 more rows lie below the window, so
            	// it vanishes exactly when the down clamp would refuse a step. Example: with
            	// height 300, scrollY 0 gives 265 <= 280 and shows it, while scrollY 20 gives 285
            	// > 280 and hides it.
            	if(this.scrollY + 265 <= helpImage.getHeight()-20){
            		Image arrow = Image.createImage("/res/arrowyel.png");
                	// TRANS_MIRROR_ROT180 mirrors the arrow and then turns it 180 degrees, which
                	// flips it vertically so it points the other way; it sits 2 pixels in from the
                	// bottom-right corner.
                	graphics.drawRegion(arrow,0,0,arrow.getWidth(),arrow.getHeight(),Sprite.TRANS_MIRROR_ROT180, JediKnight.Gioco.canvasWidth-2-arrow.getWidth(), JediKnight.Gioco.canvasHeight-arrow.getHeight()-2, Graphics.TOP | Graphics.LEFT);
                	arrow = null;
            		System.gc();
            	}
	        }
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }

}
