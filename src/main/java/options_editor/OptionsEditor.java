package options_editor;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Options window: the popup interval in minutes, the always-on-top choice, and Save.
 */
public class OptionsEditor extends JFrame
{
	private JCheckBox always_on_top;
	private JLabel jLabel1;
	private JSpinner popup_interval;
	private JButton save;

	public OptionsEditor()
	{
		initComponents();
	}

	private void initComponents()
	{
		jLabel1 = new JLabel("Popup interval (minutes)");
		// Long value, bounds and step: the view writes java.lang.Long values, and the model
		// compares them with its bounds, which must be of the same class.
		popup_interval = new JSpinner(new SpinnerNumberModel(Long.valueOf(15), Long.valueOf(1), null, Long.valueOf(1)));
		always_on_top = new JCheckBox("Always on top");
		save = new JButton("Save");

		setTitle("Options");

		JPanel panel = new JPanel(new GridLayout(3, 2, 10, 10));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(jLabel1);
		panel.add(popup_interval);
		panel.add(always_on_top);
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(save);
		setContentPane(panel);

		pack();
	}
}
