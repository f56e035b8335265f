/*
 * Supplies Brazilian Portuguese resources for the message box: the dialog font under
 * applicationFont and the button captions, which are padded with spaces, under their label keys.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

public class LocalizedMessageBoxList_pt_BR extends ListResourceBundle{
    public Object[][] getContents() {
	return contents;
    }
    
    static final Object[][] contents = {
	{"applicationFont",new Font("SansSerif", Font.PLAIN, 11)},
	
	{"okLabel","  OK   "},
	{"cancelLabel","Cancelar"},
	{"ignoreLabel"," Ignorar "},
	{"abortLabel"," Interromper  "},
	{"yesLabel","  Sim   "},
	{"noLabel","   N\u00e3o   "},
	{"retryLabel","  Tentar novamente "},
    };
}
