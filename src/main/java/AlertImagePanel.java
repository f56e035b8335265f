import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.File;

/**
 * Panel that paints the alert image of a MessageBox at the bounds given to the constructor.
 */
public class AlertImagePanel extends Panel {

	protected Image m_image;

	public AlertImagePanel(int x, int y, int width, int height) {
		setBounds(x, y, width, height);
	}

	/**
	 * Loads the named image file, relative to the working directory. The name may use '\' as
	 * its separator, as MessageBox does; it is read with this system's separator.
	 */
	public void SetImage(String imageName) {
		m_image = Toolkit.getDefaultToolkit().getImage(imageName.replace('\\', File.separatorChar));
		repaint();
	}

	public void paint(Graphics g) {
		if (m_image != null) {
			g.drawImage(m_image, 0, 0, this);
		}
	}
}
