package license_key;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * License key entry: a text area for the key, a status line, buy and trial links, and OK.
 */
public class LicenseKey extends JFrame
{
	private JLabel buy_link_label;
	private JLabel jLabel1;
	private JScrollPane jScrollPane1;
	private JTextArea license_key_text;
	private JButton ok_button;
	private JLabel status_label;
	private JLabel trial_link_label;

	public LicenseKey()
	{
		initComponents();
	}

	private void initComponents()
	{
		jLabel1 = new JLabel("License key:");
		license_key_text = new JTextArea(8, 40);
		jScrollPane1 = new JScrollPane(license_key_text);
		status_label = new JLabel(" ");
		buy_link_label = new JLabel("Buy a license");
		trial_link_label = new JLabel("Get a trial key");
		ok_button = new JButton("OK");

		// The window's close box must not just hide the frame: closing goes through the
		// controller, which decides what happens when no key was saved.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("License Key");

		buy_link_label.setForeground(Color.BLUE);
		trial_link_label.setForeground(Color.BLUE);

		JPanel links = new JPanel(new GridLayout(1, 3, 10, 0));
		links.add(buy_link_label);
		links.add(trial_link_label);
		links.add(ok_button);

		JPanel bottom = new JPanel(new GridLayout(2, 1, 0, 5));
		bottom.add(status_label);
		bottom.add(links);

		JPanel panel = new JPanel(new BorderLayout(0, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(jLabel1, BorderLayout.NORTH);
		panel.add(jScrollPane1, BorderLayout.CENTER);
		panel.add(bottom, BorderLayout.SOUTH);
		setContentPane(panel);

		pack();
	}
}
