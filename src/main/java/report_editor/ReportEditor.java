/*
 * Builds the report editor window: a report name field with its label, a scrollable panel of
 * filter rows, and Delete and Save buttons. The constructor creates and lays out every component
 * in one pass, then packs the frame to its preferred size. No listeners are attached, so the
 * buttons and fields only display. main creates the window on the Swing event thread and shows it.
 */
package report_editor;

import java.awt.EventQueue;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import report_editor_row.ReportEditorRow;

public class ReportEditor extends JFrame
{
	private JButton delete_button;
	private JLabel jLabel1;
	private JScrollPane jScrollPane1;	
	private ReportEditorRow reportEditorRow1;
	private ReportEditorRow reportEditorRow2;
	private ReportEditorRow reportEditorRow3;
	private JPanel report_filter_rows;
	private JTextField report_name;
	private JButton save_button;

	public ReportEditor()
	{
		initComponents();
	}

	private void initComponents()
	{
		delete_button = new JButton();
		save_button = new JButton();
		report_name = new JTextField();
		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		report_filter_rows = new JPanel();
		reportEditorRow1 = new ReportEditorRow();
		reportEditorRow2 = new ReportEditorRow();
		reportEditorRow3 = new ReportEditorRow();

		// Closing the window exits the JVM rather than only hiding the frame.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("Report Editor");

		delete_button.setText("Delete");

		save_button.setText("Save");

		report_name.setText("Sample Report");

		jLabel1.setText("Report Name");

		// GridLayout with six fixed rows and three children computes (3 + 6 - 1) / 6 = 1 column,
		// and each of the six cells gets one sixth of the panel height, so the three rows fill the
		// top half.
		report_filter_rows.setLayout(new GridLayout(6, 1));

		report_filter_rows.add(reportEditorRow1);
		report_filter_rows.add(reportEditorRow2);
		report_filter_rows.add(reportEditorRow3);

		// Putting the grid in the viewport lets the rows scroll when the window is shorter than
		// the grid.
		jScrollPane1.setViewportView(report_filter_rows);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The scroll pane, the button row and the label row share one width; the stretchable gap
		// after Delete pushes Save to the right edge as the window widens.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.TRAILING)
					.add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE)
					.add(GroupLayout.LEADING, layout.createSequentialGroup()
						.add(delete_button)
						.addPreferredGap(LayoutStyle.RELATED, 313, Short.MAX_VALUE)
						.add(save_button))
					.add(GroupLayout.LEADING, layout.createSequentialGroup()
						.add(jLabel1)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(report_name, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE)))
				.addContainerGap())
		);
		// Only the scroll pane can grow vertically, so extra height goes to the filter rows while
		// the name and button rows keep their preferred height and align on text baselines.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel1)
					.add(report_name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(delete_button)
					.add(save_button))
				.addContainerGap())
		);

		pack();
	}

	/**
	* @param args the command line arguments
	*/
	public static void main(String[] args)
	{
		// Swing components are meant to be built on the event dispatch thread, so construction is
		// queued there instead of running on the main thread.
		EventQueue.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				new ReportEditor().setVisible(true);
			}
		});
	}
}
