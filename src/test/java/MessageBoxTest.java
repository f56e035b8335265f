/*
 * Tests MessageBox through its AWT component tree. Each test builds boxes owned by a fresh Frame,
 * walks the tree to find the buttons, the wrapped label and the image panel, and drives them with
 * synthetic events. OpenOwner sets the locale to US and registers the frame with
 * MessageBox.SetWindow. CloseOwner clears that registration, disposes the frame and restores the
 * saved locale, so a locale change made inside a test does not leak into later tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MessageBoxTest {

	/**
	 * Read when the test instance is created, which is before OpenOwner changes the default, so
	 * CloseOwner can put back the machine's own locale.
	 */
	private final Locale m_locale = Locale.getDefault();
	private Frame m_frame;

	@BeforeEach
	void OpenOwner() {
		Locale.setDefault(Locale.US);
		m_frame = new Frame("Owner");
		MessageBox.SetWindow(m_frame);
	}

	@AfterEach
	void CloseOwner() {
		MessageBox.SetWindow(null);
		m_frame.dispose();
		Locale.setDefault(m_locale);
	}

	private MessageBox Box(int type) {
		return new MessageBox(m_frame, "Title", "Message", type);
	}

	/**
	 * Searches depth first in component order and does not search inside a match. The tests pick
	 * buttons by index, so that order is what links get(1) to the second label.
	 */
	private static <T> List<T> Find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			} else if (component instanceof Container) {
				found.addAll(Find((Container) component, type));
			}
		}
		return found;
	}

	private static List<String> Labels(MessageBox box) {
		List<String> labels = new ArrayList<>();
		for (Button button : Find(box, Button.class)) {
			// Labels are padded with spaces, for example "  OK   ", so they are trimmed before
			// they are compared.
			labels.add(button.getLabel().trim());
		}
		return labels;
	}

	@Test
	void eachTypeGetsItsButtonsWithTheLocaleLabels() {
		assertEquals(List.of("OK", "Cancel"), Labels(Box(MessageBox.OK_CANCEL)));
		assertEquals(List.of("OK"), Labels(Box(MessageBox.OK)));
		assertEquals(List.of("Ignore", "Abort"), Labels(Box(MessageBox.IGNORE_ABORT)));
		assertEquals(List.of("Yes", "No"), Labels(Box(MessageBox.YES_NO)));
		assertEquals(List.of("Retry", "Abort"), Labels(Box(MessageBox.RETRY_ABORT)));
		assertEquals(List.of("Retry", "Ignore"), Labels(Box(MessageBox.RETRY_IGNORE)));
		assertEquals(List.of("Cancel"), Labels(Box(MessageBox.CANCEL)));

		// Only boxes built after this call get the Brazilian Portuguese labels, because the labels
		// are read when a box is built.
		Locale.setDefault(new Locale("pt", "BR"));
		assertEquals(List.of("OK", "Cancelar"), Labels(Box(MessageBox.OK_CANCEL)));
		assertEquals(List.of("Ignorar", "Interromper"), Labels(Box(MessageBox.IGNORE_ABORT)));
		assertEquals(List.of("Sim", "N\u00e3o"), Labels(Box(MessageBox.YES_NO)));
		assertEquals(List.of("Tentar novamente", "Ignorar"), Labels(Box(MessageBox.RETRY_IGNORE)));
	}

	@Test
	void reportsTheButtonPressedByActionOrEnter() {
		MessageBox box = Box(MessageBox.YES_NO);
		// Index 1 is "No", matching the label order asserted for YES_NO.
		Button no = Find(box, Button.class).get(1);
		no.dispatchEvent(new ActionEvent(no, ActionEvent.ACTION_PERFORMED, no.getLabel()));
		assertEquals(MessageBox.NO_BUTTON, box.GetButtonPressed());

		box = Box(MessageBox.RETRY_ABORT);
		Button retry = Find(box, Button.class).get(0);
		// Handed to the button's key listeners, as the focus manager would with focus on it.
		KeyEvent enter = new KeyEvent(retry, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n');
		for (KeyListener listener : retry.getKeyListeners()) {
			listener.keyTyped(enter);
		}
		assertEquals(MessageBox.RETRY_BUTTON, box.GetButtonPressed());
	}

	@Test
	void closingReportsOkAndReenablesTheWindow() {
		MessageBox box = Box(MessageBox.YES_NO);
		// The frame is disabled first, so the isEnabled check below proves that closing the box
		// enabled it again.
		m_frame.setEnabled(false);
		// The box is closed without any button being pressed, and the box then reports OK_BUTTON.
		box.dispatchEvent(new WindowEvent(box, WindowEvent.WINDOW_CLOSING));
		assertEquals(MessageBox.OK_BUTTON, box.GetButtonPressed());
		assertTrue(m_frame.isEnabled());
	}

	@Test
	void showsTheMessageWrappedBesideTheImage() throws Exception {
		String first = "The first paragraph is long enough to need more than one line in the box.";
		// "\n\n" yields an empty middle paragraph, which should come back as an empty line before
		// "Second.".
		MessageBox box = new MessageBox(m_frame, "Title", first + "\n\nSecond.", MessageBox.OK);
		List<String> lines = Find(box, MultiLineLabel.class).get(0).getLines();
		assertTrue(lines.size() > 3, lines.toString());
		// The newlines never appear in the lines, and each wrapped line keeps its trailing space,
		// so joining with "" gives back the first paragraph followed directly by "Second.".
		assertEquals(first + "Second.", String.join("", lines));
		assertEquals(List.of("", "Second."), lines.subList(lines.size() - 2, lines.size()));

		AlertImagePanel panel = Find(box, AlertImagePanel.class).get(0);
		// Toolkit.getImage caches images by file name, so assertSame shows that a box built
		// without an image name loads Images/16/warning.gif. The path is relative, so the tests
		// must run from the project root.
		assertSame(Toolkit.getDefaultToolkit().getImage("Images/16/warning.gif"), panel.m_image);
		MediaTracker tracker = new MediaTracker(panel);
		tracker.addImage(panel.m_image, 0);
		// Loading the image and finding no error proves that the file exists and can be decoded.
		tracker.waitForAll();
		assertFalse(tracker.isErrorAny());

		// The name uses '\' as MessageBox does. AlertImagePanel.SetImage turns it into this
		// system's separator, and the check ties SEVERE_ICON to bellring.gif.
		box.SetIcon("Images\\16\\" + MessageBox.SEVERE_ICON);
		assertSame(Toolkit.getDefaultToolkit().getImage("Images/16/bellring.gif"), panel.m_image);

		// With "NoImage", no AlertImagePanel is created at all.
		box = new MessageBox(m_frame, "Title", "Message", MessageBox.OK, "NoImage");
		assertEquals(List.of(), Find(box, AlertImagePanel.class));
	}
}
