package help;

import javax.swing.JFrame;

/**
 * Help window. The view adds the help viewer to the content pane's BorderLayout centre and
 * packs.
 */
public class Help extends JFrame
{
	public Help()
	{
		initComponents();
	}

	private void initComponents()
	{
		setTitle("Help");
	}
}
