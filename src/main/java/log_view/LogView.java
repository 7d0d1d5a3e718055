package log_view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import filter_selection.FilterSelection;

/**
 * Log list window: the report filter on top, a table of logs in the middle and an OK button below.
 */
public class LogView extends JFrame
{
	private JPanel filter_selection_panel;
	private JPanel filter_wrapper_panel;
	private JScrollPane jScrollPane1;
	private JButton ok_button;
	private JTable report_area;

	public LogView()
	{
		initComponents();
	}

	private void initComponents()
	{
		filter_wrapper_panel = new JPanel();
		filter_selection_panel = new FilterSelection();
		jScrollPane1 = new JScrollPane();
		report_area = new JTable();
		ok_button = new JButton();

		setTitle("View Logs");

		// Stand-in filter panel, replaced by the nested filter view's panel.
		filter_wrapper_panel.setLayout(new BorderLayout());
		filter_wrapper_panel.add(filter_selection_panel);
		getContentPane().add(filter_wrapper_panel, BorderLayout.NORTH);

		// The view adds rows of six values and reads the log id back from column 5.
		report_area.setModel(new DefaultTableModel(new Object[0][], new String[]{ "Log", "Category", "Hours", "Start", "Billable", "Id" }));
		report_area.setDefaultEditor(Object.class, null);
		jScrollPane1.setViewportView(report_area);
		getContentPane().add(jScrollPane1, BorderLayout.CENTER);

		JPanel button_panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		ok_button.setText("OK");
		button_panel.add(ok_button);
		getContentPane().add(button_panel, BorderLayout.SOUTH);

		pack();
	}
}
