/*
 * Builds and runs a modal alert dialog. The constructor sizes it from the message text and places
 * an optional icon, a wrapped message label and a row of buttons chosen by the type value, all
 * with absolute bounds. A button click, or Enter typed on a focused button, records which button
 * was pressed and disposes the dialog. When a window was registered through SetWindow, that window
 * is also re-enabled and brought to the front, and callers read the choice afterwards through
 * GetButtonPressed. The registered window is static, so every dialog shares it, and it also
 * decides where each new dialog is centred.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import oracle.ewt.multiLineLabel.MultiLineLabel;

public class MessageBox extends Dialog implements WindowListener, ActionListener, KeyListener, FocusListener {

	/**
	 * Dialog types passed to the constructor, each selecting which buttons are built; any other
	 * value adds no button. These numbers overlap the button result codes below, so the two sets
	 * are not interchangeable.
	 */
	public static final int OK_CANCEL = 0; // External interface for actual OK, Cancel buttons
	public static final int OK = 1; // External interface for actual OK button
	public static final int IGNORE_ABORT = 2; // External interface for actual Ignore, Abort buttons
	public static final int YES_NO = 3; // External interface for actual Yes, No buttons
	public static final int RETRY_ABORT = 4; // External interface for actual Retry, Abort buttons
	public static final int RETRY_IGNORE = 5;
	public static final int CANCEL = 6;

	public static final int IMAGE_WIDTH = 50;
	public static final int IMAGE_HEIGHT = 50;
	public static final int WIDTH = 480;
	public static final int PADDING = 20;
	/**
	 * Width used to estimate how many lines the message needs: 480 - 3 * 20 - 50 = 370 pixels.
	 */
	public static final int MAX_TEXT_WIDTH = (WIDTH - (3 * PADDING) - IMAGE_WIDTH);
	public static final int TEXT_SPACE_BEFORE_BUTTONS = (2 * PADDING);
	public static final int TEXT_SPACE_AFTER_TITLE_BAR = (2 * PADDING);
	public static final int BUTTON_HEIGHT = 24;
	public static final int BUTTON_WIDTH = 66;
	public static final int BUTTON_SPACE = (2 * PADDING);

	/**
	 * Result codes stored in m_buttonPressed and returned by GetButtonPressed, one per button.
	 */
	public static final int OK_BUTTON = 0;
	public static final int CANCEL_BUTTON = 1;
	public static final int IGNORE_BUTTON = 2;
	public static final int ABORT_BUTTON = 3;
	public static final int YES_BUTTON = 4;

	public static final int NO_BUTTON = 5;
	public static final int RETRY_BUTTON = 6;

	protected Button m_okButton;
	protected Button m_cancelButton;
	protected Button m_ignoreButton;
	protected Button m_abortButton;
	protected Button m_yesButton;
	protected Button m_noButton;
	protected Button m_retryButton;

	public static final String DEFAULT_ICON = "warning.gif";
	public static final String SEVERE_ICON = "bellring.gif";

	/**
	 * Starts as OK_BUTTON, and closing the window without a button leaves it unchanged, so that
	 * case also reads as OK_BUTTON.
	 */
	protected int m_buttonPressed = OK_BUTTON;
	private MultiLineLabel m_messageLabel;
	private int m_type;
	private AlertImagePanel m_imagePanel;
	private Frame m_parentframe;
	protected boolean m_bHasImage = true;
	/**
	 * Shared by all instances: the window that is restored and refocused after a button, and the
	 * window each new dialog is centred over; null skips both.
	 */
	protected static Window m_theWindow = null;
	protected static String m_imagePath = "";

	/**
	 * Creates only the empty modal dialog, with none of the layout, buttons or listeners of the
	 * full constructor.
	 */
	public MessageBox(Frame parent, String title) {
		super(parent, title, true);
	}

	public MessageBox(Frame parent, String title, String message, int type) {
		this(parent, title, message, type, DEFAULT_ICON);
	}

	/**
	 * imageName is a file name under Images\16\, or exactly NoImage to omit the icon; both it and
	 * message are dereferenced, so neither may be null.
	 */
	public MessageBox(Frame parent, String title, String message, int type, String imageName) {
		super(parent, title, true);
		int width = WIDTH;
		if (imageName.compareTo("NoImage") == 0) {
			m_bHasImage = false;
		}
		m_parentframe = parent;
		int height = BUTTON_HEIGHT + PADDING / 2;

		// Loads the variant for the default locale, such as the pt_BR class, which supplies the
		// font and the button labels.
		ResourceBundle resources = ResourceBundle.getBundle("LocalizedMessageBoxList");

		// The bundle font applies only when no font is inherited, and it has to be in place before
		// the font metrics below are read.
		if (getFont() == null) {
			setFont((Font) resources.getObject("applicationFont"));
		}

		// Estimates the label height as lines times font height. Example: a message 800 pixels
		// wide in a font 14 pixels high gives 800 / 370 = 2, plus 1 makes 3 lines, so 42 pixels.
		int messagelabelheight = (((getFontMetrics(getFont()).stringWidth(message)) / MAX_TEXT_WIDTH + 1) * getFontMetrics(getFont()).getHeight());
		int NoOfNewLines = 0;
		for (int i = 0; i < message.length(); i++) {
			if (message.charAt(i) == '\n') {
				NoOfNewLines++;
			}
		}
		// The first newline is not counted, so three newlines add two font heights, taking the
		// example to 42 + 28 = 70.
		if (NoOfNewLines > 1) {
			messagelabelheight += (NoOfNewLines - 1) * getFontMetrics(getFont()).getHeight();
		}

		// Continuing the example: 34 + 70 + 40 + 40 = 184 pixels.
		height += messagelabelheight + TEXT_SPACE_BEFORE_BUTTONS + TEXT_SPACE_AFTER_TITLE_BAR;
		if (height < IMAGE_HEIGHT)
			height = IMAGE_HEIGHT;

		m_type = type;

		setSize(width, height);

		Panel panel = new Panel();
		// The button row sits at the bottom: with height 184 it spans y 150 to 174, leaving 10
		// pixels below it.
		panel.setBounds(0, height - BUTTON_HEIGHT - PADDING / 2, WIDTH, BUTTON_HEIGHT);

		if (m_bHasImage)
			m_imagePanel = new AlertImagePanel(PADDING, (2 * PADDING), IMAGE_WIDTH, IMAGE_HEIGHT);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		panel.setLayout(gridbag);

		// Two-button types put the first button in grid column 1 anchored east and the second in
		// column 3 anchored west, each with a 10-pixel inset on its inner side, so together they
		// leave a 20-pixel gap; single-button types put one button alone in column 1.
		if (m_type == OK_CANCEL) {
			m_okButton = new Button(resources.getString("okLabel"));
			m_okButton.addActionListener(this);
			m_okButton.addKeyListener(this);

			AddComponent(m_okButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, PADDING / 2));

			m_cancelButton = new Button(resources.getString("cancelLabel"));

			AddComponent(m_cancelButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 0, 1, 1, 0.0, 0.0, new Insets(0, PADDING / 2, 0, 0));
			m_cancelButton.addActionListener(this);
			m_cancelButton.addKeyListener(this);

		} else if (m_type == IGNORE_ABORT) {
			m_ignoreButton = new Button(resources.getString("ignoreLabel"));

			AddComponent(m_ignoreButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, PADDING / 2));
			m_ignoreButton.addActionListener(this);
			m_ignoreButton.addKeyListener(this);

			m_abortButton = new Button(resources.getString("abortLabel"));

			AddComponent(m_abortButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 0, 1, 1, 0.0, 0.0, new Insets(0, PADDING / 2, 0, 0));
			m_abortButton.addActionListener(this);
			m_abortButton.addKeyListener(this);
		} else if (m_type == OK) {
			m_okButton = new Button(resources.getString("okLabel"));
			AddComponent(m_okButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1, 0, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));
			m_okButton.addActionListener(this);
			m_okButton.addKeyListener(this);
		} else if (m_type == YES_NO) {
			m_yesButton = new Button(resources.getString("yesLabel"));

			AddComponent(m_yesButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, PADDING / 2));
			m_yesButton.addActionListener(this);
			m_yesButton.addKeyListener(this);

			m_noButton = new Button(resources.getString("noLabel"));

			AddComponent(m_noButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 0, 1, 1, 0.0, 0.0, new Insets(0, PADDING / 2, 0, 0));
			m_noButton.addActionListener(this);
			m_noButton.addKeyListener(this);
		} else if (m_type == RETRY_ABORT) {
			m_retryButton = new Button(resources.getString("retryLabel"));

			AddComponent(m_retryButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, PADDING / 2));
			m_retryButton.addActionListener(this);
			m_retryButton.addKeyListener(this);

			m_abortButton = new Button(resources.getString("abortLabel"));

			AddComponent(m_abortButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 0, 1, 1, 0.0, 0.0, new Insets(0, PADDING / 2, 0, 0));
			m_abortButton.addActionListener(this);
			m_abortButton.addKeyListener(this);
		}

		else if (m_type == RETRY_IGNORE) {
			m_retryButton = new Button(resources.getString("retryLabel"));

			AddComponent(m_retryButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, PADDING / 2));
			m_retryButton.addActionListener(this);
			m_retryButton.addKeyListener(this);

			m_ignoreButton = new Button(resources.getString("ignoreLabel"));

			AddComponent(m_ignoreButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 3, 0, 1, 1, 0.0, 0.0, new Insets(0, PADDING / 2, 0, 0));
			m_ignoreButton.addActionListener(this);
			m_ignoreButton.addKeyListener(this);
		}

		else if (m_type == CANCEL) {
			m_cancelButton = new Button(resources.getString("cancelLabel"));
			AddComponent(m_cancelButton, panel, gridbag, c, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1, 0, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));
			m_cancelButton.addActionListener(this);
			m_cancelButton.addKeyListener(this);
		}

		m_messageLabel = new MultiLineLabel(UniWordWrapper.getTextWrapper(), message);
		// The label starts right of the icon column at x 90 and 40 pixels down, is 480 - 90 - 10 =
		// 380 pixels wide, and is 20 pixels taller than the estimate.
		m_messageLabel.setBounds((2 * PADDING + IMAGE_WIDTH), (2 * PADDING), (WIDTH - ((2 * PADDING) + IMAGE_WIDTH) - PADDING / 2), messagelabelheight + PADDING);

		add(panel);
		add(m_messageLabel);
		if (m_bHasImage) {
			add(m_imagePanel);
			m_imagePanel.SetImage("Images\\16\\" + imageName);
		}
		// The null layout keeps the absolute bounds set above, while the button panel arranges its
		// own contents with GridBagLayout.
		setLayout(null);
		addWindowListener(this);
		addFocusListener(this);
		setResizable(false);

		// Centres the dialog over the registered window: for a window at x 100 that is 800 wide, x
		// = 100 + (800 - 480) / 2 = 260.
		if (m_theWindow != null) {
			Dimension windowSize = m_theWindow.getSize();
			Dimension dialogSize = getSize();
			Point windowLocation = m_theWindow.getLocation();
			int x = windowLocation.x + (windowSize.width - dialogSize.width) / 2;
			int y = windowLocation.y + (windowSize.height - dialogSize.height) / 2;
			setLocation(x, y);
		}
	}

	/**
	 * The field is static, so the change affects dialogs created afterwards and also the restore
	 * step of dialogs already open.
	 */
	public static void SetWindow(Window theWindow) {
		MessageBox.m_theWindow = theWindow;
	}

	/**
	 * Wakes one thread waiting on this dialog's monitor; synchronized is required because notify
	 * needs that monitor held.
	 */
	public synchronized void wakeUp() {
		notify();
	}

	public void focusLost(FocusEvent eve) {
	}

	public void focusGained(FocusEvent eve) {
	}

	public void windowOpened(WindowEvent eve) {
	}

	public void windowClosed(WindowEvent eve) {
	}

	public void windowIconified(WindowEvent eve) {
	}

	public void windowDeiconified(WindowEvent eve) {
	}

	public void windowActivated(WindowEvent eve) {
	}

	/**
	 * Requests focus back whenever the dialog loses activation while it is still showing.
	 */
	public void windowDeactivated(WindowEvent eve) {
		if (isVisible() && isShowing()) {
			requestFocus();
		}
	}

	/**
	 * Follows the same restore order as the buttons but leaves m_buttonPressed untouched.
	 */
	public void windowClosing(WindowEvent eve) {
		if (m_theWindow != null) {
			m_theWindow.setVisible(true);
			m_theWindow.setEnabled(true);
			dispose();
			m_theWindow.toFront();
			m_theWindow.requestFocus();
		} else
			dispose();
	}

	/**
	 * Each branch records its result code, shows and enables the registered window before dispose,
	 * then brings that window to the front and focuses it after dispose.
	 */
	public void actionPerformed(ActionEvent eve) {
		Object theEventSource = eve.getSource();

		if (theEventSource == m_okButton) {
			m_buttonPressed = OK_BUTTON;
			// Unlike the other buttons, OK restores and refocuses the registered window only while
			// that window is showing.
			if (m_theWindow != null && m_theWindow.isShowing()) {
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
			}
			dispose();
			if (m_theWindow != null && m_theWindow.isShowing()) {
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			}
		}

		else if (theEventSource == m_cancelButton) {
			m_buttonPressed = CANCEL_BUTTON;
			if (m_theWindow != null) {
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				dispose();
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			} else
				dispose();
		}

		else if (theEventSource == m_ignoreButton) {
			m_buttonPressed = IGNORE_BUTTON;
			if (m_theWindow != null) {
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				dispose();
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			} else
				dispose();
		} else if (theEventSource == m_retryButton) {
			m_buttonPressed = RETRY_BUTTON;
			if (m_theWindow != null) {
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				dispose();
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			} else
				dispose();
		}

		else if (theEventSource == m_abortButton) {
			m_buttonPressed = ABORT_BUTTON;
			if (m_theWindow != null) {
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				dispose();
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			} else
				dispose();
		}

		else if (theEventSource == m_yesButton) {
			m_buttonPressed = YES_BUTTON;
			if (m_theWindow != null) {
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				dispose();
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			} else
				dispose();
		}

		else if (theEventSource == m_noButton) {
			m_buttonPressed = NO_BUTTON;
			if (m_theWindow != null) {
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				dispose();
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			} else
				dispose();
		}

	}

	public int GetButtonPressed() {
		return m_buttonPressed;
	}

	/**
	 * Overwrites every field of the shared constraints object before each add, so no setting
	 * carries over from the previous button.
	 */
	protected void AddComponent(Component component, Container container, GridBagLayout gridbag, GridBagConstraints c, int fill, int anchor, int gridX, int gridY, int gridWidth, int gridHeight, double weightX, double weightY, Insets insets) {

		c.fill = fill;
		c.anchor = anchor;
		c.gridx = gridX;
		c.gridy = gridY;
		c.gridwidth = gridWidth;
		c.gridheight = gridHeight;
		c.weightx = weightX;
		c.weighty = weightY;
		c.insets = insets;

		gridbag.setConstraints(component, c);
		container.add(component);
	}

	/**
	 * Needs the image panel, which exists only when the dialog was built with an image name other
	 * than NoImage; the name is used as given, without the Images\16\ prefix that the constructor
	 * adds.
	 */
	public void SetIcon(String iconname) {
		m_imagePanel.SetImage(iconname);
	}

	public void keyPressed(KeyEvent event) {
	}

	public void keyReleased(KeyEvent event) {
	}

	/**
	 * Enter acts as a click: the key listener is registered only on buttons, so the cast holds,
	 * and the synthetic ActionEvent with that button as its source takes the same path as a mouse
	 * click.
	 */
	public void keyTyped(KeyEvent event) {

		if ((event.getKeyChar() == '\n') || (event.getKeyChar() == '\r')) {
			Button eventSrc = (Button) event.getComponent();
			String actionCommand = eventSrc.getLabel();
			actionPerformed(new ActionEvent(eventSrc, ActionEvent.ACTION_PERFORMED, actionCommand));
		}

	}

}
