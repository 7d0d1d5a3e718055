package filter_selection;

import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Report filter chooser nested into the log list and report windows: a saved-report combo box,
 * an add icon and an Edit button.
 */
public class FilterSelection extends JPanel
{
	private JLabel add_label;
	private JButton edit_button;
	private JComboBox selected_report_combo_box;

	public FilterSelection()
	{
		initComponents();
	}

	private void initComponents()
	{
		selected_report_combo_box = new JComboBox<String>();
		add_label = new JLabel();
		edit_button = new JButton();

		setLayout(new FlowLayout(FlowLayout.LEFT));

		add(selected_report_combo_box);

		edit_button.setText("Edit");
		add(edit_button);

		add_label.setIcon(new ImageIcon(getClass().getResource("/images/add.png")));
		add(add_label);
	}
}
