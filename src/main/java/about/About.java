package about;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * About window: the version number above a Close button.
 */
public class About extends JFrame
{
	private JButton close_button;
	private JLabel jLabel1;
	private JLabel version;

	public About()
	{
		initComponents();
	}

	private void initComponents()
	{
		jLabel1 = new JLabel("Version");
		version = new JLabel();
		close_button = new JButton("Close");

		setTitle("About");

		JPanel line = new JPanel();
		line.add(jLabel1);
		line.add(version);

		JPanel buttons = new JPanel();
		buttons.add(close_button);

		JPanel panel = new JPanel(new BorderLayout(0, 10));
		panel.setBorder(BorderFactory.createEmptyBorder(20, 40, 10, 40));
		panel.add(line, BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
		setContentPane(panel);

		// Fixed size: the view fills in the version after the form is built.
		setSize(280, 140);
	}
}
