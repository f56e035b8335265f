import java.awt.Frame;

/**
 * Shows one MessageBox the way a calling program does, then prints GetButtonPressed(). Run from
 * the project root, after the build, so that the box finds Images/16:
 *
 * java -cp target/classes example/MessageBoxExample.java TYPE TITLE MESSAGE [IMAGE]
 *
 * TYPE is the name of a type constant, e.g. YES_NO; IMAGE is an image name such as warning.gif,
 * or NoImage.
 */
public class MessageBoxExample {

	public static void main(String[] args) throws Exception {
		int type = MessageBox.class.getField(args[0]).getInt(null);
		Frame frame = new Frame(args[1]);
		frame.setSize(640, 480);
		frame.setVisible(true);
		MessageBox.SetWindow(frame);
		MessageBox box;
		if (args.length > 3) {
			box = new MessageBox(frame, args[1], args[2], type, args[3]);
		} else {
			box = new MessageBox(frame, args[1], args[2], type);
		}
		box.setVisible(true);
		System.out.println(box.GetButtonPressed());
		System.exit(0);
	}
}
