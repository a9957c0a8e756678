import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Form for editing the player name and code. It becomes the current screen as soon as it is
 * constructed.
 */
public final class SettingsForm implements CommandListener 
{
	public Form form;
	private TextField nameField;
	private TextField addressField;
	private Command okCommand;
	private Command cancelCommand;
	private Display display;
	
    // Costruttore per inizializzare la form
    public SettingsForm(Display display) {
    	// The name field holds at most 7 characters and the code field 1000. TextField throws
    	// IllegalArgumentException if the stored playerName or playerCode is longer than that.
    	this.display = display;
        // Crea la form
        form = new Form(JediKnight.Gioco.texts[42]);

        // TextField per l'input del nome

        nameField = new TextField(JediKnight.Gioco.texts[43], LightsaberCanvas.playerName, 7, TextField.ANY);
        
        // TextField per l'input del codice
        addressField = new TextField(JediKnight.Gioco.texts[44], LightsaberCanvas.playerCode, 1000, TextField.ANY);

        // Comandi per "OK" e "Cancel"
		okCommand = new Command(JediKnight.Gioco.texts[45], Command.SCREEN, 0);
		new Command("", Command.SCREEN, 1);
		cancelCommand = new Command(JediKnight.Gioco.texts[46], Command.SCREEN, 2);
        
        // Aggiungi i campi di input alla form
        form.append(nameField);
        form.append(addressField);

        // Aggiungi i comandi OK e Cancel
        form.addCommand(okCommand);
        form.addCommand(cancelCommand);
        
       // Imposta il display
        this.display.setCurrent(form);

        // Aggiunge l'ascoltatore di comandi
        form.setCommandListener(this);
    }

    // Gestisce l'azione dei comandi
    public final void commandAction(Command command, Displayable displayable) {
        // Cancel returns to the canvas and keeps the old values.
        if (command == cancelCommand) {
            // Quando il comando "Cancel" viene premuto
        	form = null;
        	JediKnight.Gioco.optionsMenu = null;
        	System.gc();
	    	LightsaberCanvas.state = 90;
	        display.setCurrent(JediKnight.Gioco);
        	JediKnight.Gioco.setFullScreenMode(true);

        }
        // OK leaves the form the same way as cancel, then saves both fields.
        if (command == okCommand) {
            // Quando il comando "OK" viene premuto
        	form = null;
        	JediKnight.Gioco.optionsMenu = null;
        	System.gc();
	    	LightsaberCanvas.state = 90;
	        display.setCurrent(JediKnight.Gioco);
        	JediKnight.Gioco.setFullScreenMode(true);
            // Ottieni i valori inseriti
            LightsaberCanvas.playerName = nameField.getString();
            // The TextField references are still held after form is cleared, so their text can
            // still be read here.
            LightsaberCanvas.playerCode = addressField.getString();
        }
    }
}
