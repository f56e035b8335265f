import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Loaded by ResourceBundle.getBundle for every locale without its own list. Its keys must match
 * the ones MessageBox reads.
 */
public class LocalizedMessageBoxList extends ListResourceBundle{
    public Object[][] getContents() {
	return contents;
    }
    
    static final Object[][] contents = {
	{"applicationFont",new Font("SansSerif", Font.PLAIN, 11)},
	
	{"okLabel","  OK   "},
	{"cancelLabel"," Cancel "},
	{"ignoreLabel"," Ignore "},
	{"abortLabel"," Abort "},
	{"yesLabel","  Yes   "},
	{"noLabel","   No   "},
	{"retryLabel","  Retry  "},
    };
}
