package report;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXTreeTable;

import filter_selection.FilterSelection;

/**
 * Report window: the report filter on top, the report tree table in the middle, and the export
 * type, Export and OK below.
 */
public class ReportForm extends JFrame
{
	private JButton export_button;
	private JComboBox export_type_combo_box;
	private JPanel filter_selection_panel;
	private JPanel filter_wrapper_panel;
	private JButton ok_button;
	private JPanel report_panel;
	private JScrollPane report_scroll_pane;
	private JXTreeTable report_table;

	public ReportForm()
	{
		initComponents();
	}

	private void initComponents()
	{
		filter_wrapper_panel = new JPanel();
		filter_selection_panel = new FilterSelection();
		report_panel = new JPanel();
		report_scroll_pane = new JScrollPane();
		report_table = new JXTreeTable();
		export_type_combo_box = new JComboBox<String>();
		export_button = new JButton();
		ok_button = new JButton();

		setTitle("Report");

		// Stand-in filter panel, replaced by the nested filter view's panel.
		filter_wrapper_panel.setLayout(new BorderLayout());
		filter_wrapper_panel.add(filter_selection_panel);
		getContentPane().add(filter_wrapper_panel, BorderLayout.NORTH);

		// The view takes the scroll pane out of report_panel and adds it back wrapped in a layer.
		// The empty table gives no width of its own; this fits the widths the view sets on its columns.
		report_scroll_pane.setPreferredSize(new Dimension(600, 400));
		report_scroll_pane.setViewportView(report_table);
		report_panel.setLayout(new BorderLayout());
		report_panel.add(report_scroll_pane);
		getContentPane().add(report_panel, BorderLayout.CENTER);

		JPanel button_panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		export_type_combo_box.setModel(new DefaultComboBoxModel<String>(new String[]{ "CSV", "XML" }));
		button_panel.add(export_type_combo_box);
		export_button.setText("Export");
		button_panel.add(export_button);
		ok_button.setText("OK");
		button_panel.add(ok_button);
		getContentPane().add(button_panel, BorderLayout.SOUTH);

		pack();
	}
}
