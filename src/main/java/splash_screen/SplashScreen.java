/*
 * Builds an undecorated start-up window whose two centred labels share a two-row grid inside a
 * gray line border with padding.
 */
package splash_screen;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Start-up window without frame decorations: a status line above the version line.
 */
public class SplashScreen extends JWindow
{
	private JLabel status_message;
	private JLabel version_label;

	public SplashScreen()
	{
		initComponents();
	}

	private void initComponents()
	{
		status_message = new JLabel("Starting", SwingConstants.CENTER);
		version_label = new JLabel("", SwingConstants.CENTER);

		JPanel panel = new JPanel(new GridLayout(2, 1));
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY), BorderFactory.createEmptyBorder(20, 40, 20, 40)));
		panel.add(status_message);
		panel.add(version_label);
		setContentPane(panel);

		// A fixed size rather than pack, so changing the label text later does not resize the
		// window.
		setSize(360, 120);
	}
}
