/*
 * Lays out one filter condition as a fixed-position strip: a field type choice, a comparison
 * choice, a value entry area, and remove and add icons. Every child is placed with absolute pixel
 * bounds, so positions and widths do not follow font or window size.
 */
package report_editor_row;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

public class ReportEditorRow extends JPanel
{
	private JLabel add_label;
	private JXDatePicker date_picker;
	private JLabel delete_label;
	private JTextField parameter_text_field;
	private JLabel qualifier_label;
	private JComboBox specifier_combo_box;
	private JComboBox type_combo_box;
	
	public ReportEditorRow()
	{
		initComponents();
	}

	private void initComponents()
	{
		type_combo_box = new JComboBox<String>();
		specifier_combo_box = new JComboBox<String>();
		parameter_text_field = new JTextField();
		qualifier_label = new JLabel();
		date_picker = new JXDatePicker();
		delete_label = new JLabel();
		add_label = new JLabel();

		setLayout(null);

		type_combo_box.setModel(new DefaultComboBoxModel<String>(new String[]{ "Date", "Category", "Billable" }));
		add(type_combo_box);
		type_combo_box.setBounds(0, 0, 107, 27);

		specifier_combo_box.setModel(new DefaultComboBoxModel<String>(new String[]{ "is equal to", "is less than", "is greater than", "is within" }));
		add(specifier_combo_box);
		specifier_combo_box.setBounds(110, 0, 142, 27);

		add(parameter_text_field);
		parameter_text_field.setBounds(250, 0, 90, 28);

		qualifier_label.setText("days");
		add(qualifier_label);
		qualifier_label.setBounds(348, 6, 50, 16);

		add(date_picker);
		// The date picker starts at x 250 like the text field, so it covers the same span as the
		// text field and the days label.
		date_picker.setBounds(250, 0, 151, 28);

		// getResource returns null when the image is not on the classpath under /images.
		delete_label.setIcon(new ImageIcon(getClass().getResource("/images/subtract.png")));
		add(delete_label);
		delete_label.setBounds(400, 10, 16, 16);

		add_label.setIcon(new ImageIcon(getClass().getResource("/images/add.png")));
		add(add_label);
		add_label.setBounds(420, 10, 16, 16);
	}
}
