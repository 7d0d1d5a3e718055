package timelog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Log entry window, used both for the prompt every interval and for a custom or edited log: the
 * time span, the log text and category, collapsible date pickers and details, and the buttons.
 */
public class TimeLogForm extends JFrame
{
	private JCheckBox billable;
	private JComboBox category;
	private JButton date_button;
	private JXCollapsiblePane date_picker_panel;
	private JButton details_button;
	private JXDatePicker end_date_picker;
	private JComboBox end_time_combo_box;
	private JLabel end_time_label;
	private JComboBox log;
	private JButton log_button;
	private JTextArea log_details;
	private JXCollapsiblePane log_details_panel;
	private JXDatePicker start_date_picker;
	private JComboBox start_time_combo_box;
	private JLabel start_time_label;
	private JLabel title1;

	public TimeLogForm()
	{
		initComponents();
	}

	private void initComponents()
	{
		title1 = new JLabel();
		start_time_label = new JLabel();
		start_time_combo_box = new JComboBox<String>();
		end_time_label = new JLabel();
		end_time_combo_box = new JComboBox<String>();
		log = new JComboBox<String>();
		category = new JComboBox<String>();
		billable = new JCheckBox();
		date_picker_panel = new JXCollapsiblePane();
		start_date_picker = new JXDatePicker();
		end_date_picker = new JXDatePicker();
		log_details_panel = new JXCollapsiblePane();
		log_details = new JTextArea();
		date_button = new JButton();
		details_button = new JButton();
		log_button = new JButton();

		setTitle("Log");

		// Labels or combo boxes show the times; the view makes one of each pair visible without
		// repacking, so the combos are sized for a time (with room for the red error border) and
		// the row has no vertical gap.
		JPanel time_panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		start_time_combo_box.setPrototypeDisplayValue("00:00 am ");
		end_time_combo_box.setPrototypeDisplayValue("00:00 am ");
		title1.setText("What did you do from");
		time_panel.add(title1);
		time_panel.add(start_time_label);
		time_panel.add(start_time_combo_box);
		time_panel.add(end_time_label);
		time_panel.add(end_time_combo_box);

		log.setEditable(true);
		category.setEditable(true);
		billable.setText("Billable");
		JPanel category_panel = new JPanel(new BorderLayout());
		category_panel.add(category);
		category_panel.add(billable, BorderLayout.EAST);

		JPanel entry_panel = new JPanel(new GridLayout(0, 1));
		entry_panel.add(time_panel);
		entry_panel.add(log);
		entry_panel.add(category_panel);
		getContentPane().add(entry_panel, BorderLayout.NORTH);

		// Both panes are collapsed or expanded by the view, which repacks the frame when the
		// animation ends. Height the frame has beyond that goes to the empty centre, not to a
		// collapsed pane.
		date_picker_panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		date_picker_panel.add(start_date_picker);
		date_picker_panel.add(end_date_picker);
		log_details.setRows(5);
		log_details.setLineWrap(true);
		log_details_panel.setLayout(new BorderLayout());
		log_details_panel.add(new JScrollPane(log_details));
		JPanel pane_panel = new JPanel(new BorderLayout());
		pane_panel.add(date_picker_panel, BorderLayout.NORTH);
		pane_panel.add(log_details_panel, BorderLayout.SOUTH);
		getContentPane().add(pane_panel, BorderLayout.CENTER);

		JPanel button_panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		date_button.setText("Date");
		button_panel.add(date_button);
		details_button.setText("Details");
		button_panel.add(details_button);
		log_button.setText("Log");
		button_panel.add(log_button);
		getContentPane().add(button_panel, BorderLayout.SOUTH);

		pack();
	}
}
