/*
 * Builds the category editor frame once, in the constructor, and keeps each widget in a field. A
 * single-selection list in a scroll pane fills the centre. A six-row grid of name, flags, hidden
 * id label and buttons sits at the top of the right side, and pack then sizes the frame from these
 * preferred sizes.
 */
package category_editor;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.text.Document;

/**
 * Category editor: the category list on the left; the selected category's name, billable and
 * active flags, and New and Save buttons on the right.
 */
public class CategoryEditor extends JFrame
{
	private JCheckBox active;
	private JCheckBox billable;
	private JLabel jLabel1;
	private JScrollPane jScrollPane1;
	private JList category_list;
	private JButton new_button;
	private JButton save_button;
	/**
	 * The text field's own Document object, not a copy; if setDocument later gave the field a new
	 * one, this reference would still point at the old one.
	 */
	private Document selected_category;
	private JLabel selected_category_id;
	private JTextField selected_category_text_field;

	public CategoryEditor()
	{
		initComponents();
	}

	private void initComponents()
	{
		category_list = new JList();
		jScrollPane1 = new JScrollPane(category_list);
		jLabel1 = new JLabel("Name");
		selected_category_text_field = new JTextField(20);
		// Edits of the name reach the controller's selected_category_* document handlers.
		selected_category = selected_category_text_field.getDocument();
		selected_category_id = new JLabel();
		billable = new JCheckBox("Billable");
		active = new JCheckBox("Active");
		new_button = new JButton("New");
		save_button = new JButton("Save");

		setTitle("Category Editor");

		// At most one category can be selected at a time.
		category_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPane1.setPreferredSize(new java.awt.Dimension(200, 240));

		// Holds the selected category's id for the view; not shown.
		selected_category_id.setVisible(false);

		JPanel buttons = new JPanel(new GridLayout(1, 2, 10, 0));
		buttons.add(new_button);
		buttons.add(save_button);

		JPanel fields = new JPanel(new GridLayout(6, 1, 0, 5));
		fields.add(jLabel1);
		fields.add(selected_category_text_field);
		fields.add(billable);
		fields.add(active);
		fields.add(selected_category_id);
		fields.add(buttons);

		JPanel right = new JPanel(new BorderLayout());
		// NORTH keeps the grid at its preferred height, so the rows do not stretch when the window
		// grows taller.
		right.add(fields, BorderLayout.NORTH);

		JPanel panel = new JPanel(new BorderLayout(10, 0));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(jScrollPane1, BorderLayout.CENTER);
		panel.add(right, BorderLayout.EAST);
		setContentPane(panel);

		pack();
	}
}
