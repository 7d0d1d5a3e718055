/*
 * Opens View Logs from the tray after seeding two Work logs. It then checks the table for a chosen
 * saved report and the editing of a row opened by double click. combos finds combo boxes anywhere
 * under a container.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** View Logs: the logs of the chosen saved report, and a double-clicked row edited (needs a display). */
public class LogViewTest {
    private final Program p = new Program().started();

    public LogViewTest() {
        // d is today's midnight. Specs starts 54000 seconds, or 15 hours, earlier, at 9:00
        // yesterday. Mail starts at 00:01 today. Each lasts 1800 seconds.
        p.eval("def view; LogViewController.instance.send(:mb_view); end\n"
            + "def rows; t = view.report_area.model; (0...t.row_count).map { |r| (0...t.column_count).map { |c| t.get_value_at(r, c) } }; end\n"
            + "def combos(c); c.components.inject([]) { |all, x| all + (x.kind_of?(javax.swing.JComboBox) ? [x] : combos(x)) }; end\n"
            + "work = Category.find(:name => 'Work'); n = Time.now; d = Time.local(n.year, n.month, n.day)\n"
            + "[['Specs', d - 54000], ['Mail', d + 60]].each { |t, s| Timelog.create(:text => t,"
            + " :start_time => s, :end_time => s + 1800, :duration_in_seconds => 1800, :billable => true, :category => work, :details => '') }\n"
            + "SystemTrayController.instance.send(:mb_view).view_logs_menu_item.do_click");
    }

    @Test
    public void choosingASavedReportListsItsLogs() {
        // The table first lists today's Mail log. After Date is yesterday is chosen, it lists
        // Specs. 1800 seconds show as 0.5 in the third column.
        assertEquals("Mail Work 0.5 yes 2 | Specs Work 0.5 yes 1", p.edt(
            "today = rows.map { |r| r.values_at(0, 1, 2, 4, 5).join(' ') }\n"
            + "combos(view.filter_wrapper_panel).first.selected_item = 'Date is yesterday'\n"
            + "(today + rows.map { |r| r.values_at(0, 1, 2, 4, 5).join(' ') }).join(' | ')"));
    }

    @Test
    public void doubleClickingARowOpensTheLogAndSaveUpdatesIt() {
        // A synthetic mouse click with a click count of 2 on the selected row opens the editor in
        // Save mode, prefilled from Specs. Saving changes the text and category in place and keeps
        // the 1800-second duration.
        assertEquals("[\"Save\", \"Specs\", \"Work\", \"9:00 am\"] [\"Reviewed specs\", \"Personal\", 1800]", p.edt(
            "combos(view.filter_wrapper_panel).first.selected_item = 'Date is yesterday'\n"
            + "t = view.report_area; t.set_row_selection_interval(0, 0)\n"
            + "t.dispatch_event(java.awt.event.MouseEvent.new(t, java.awt.event.MouseEvent::MOUSE_CLICKED, 0, 0, 5, 5, 2, false,"
            + " java.awt.event.MouseEvent::BUTTON1))\n"
            + "e = TimelogEditController.instance.send(:mb_view)\n"
            + "shown = [e.log_button.text, e.log.selected_item, e.category.selected_item, e.start_time_combo_box.selected_item]\n"
            + "e.log.editor.editor_component.text = 'Reviewed specs'; e.category.editor.editor_component.text = 'Personal'; e.log_button.do_click\n"
            + "l = Timelog[1]; shown.inspect + ' ' + [l.text, l.category.name, l.duration_in_seconds].inspect"));
    }
}
