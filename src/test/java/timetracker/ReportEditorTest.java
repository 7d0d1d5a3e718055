/*
 * Drives the report editor and log view windows through their Swing components inside a started
 * program, all on the event thread, and compares one inspected Ruby array of what the windows and
 * the database then show. Each test builds its own Program, so each gets a fresh home folder and
 * database. onEdt first defines the Ruby helpers view, release, rows, panel and logs. The first
 * test defines its own view. Views are read from each controller's @mb_view instance variable, and
 * clicks on labels are dispatched as synthetic MOUSE_RELEASED events.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The report editor window with its nested filter rows (needs a display). */
public class ReportEditorTest {
    @Test
    public void addingARowAndSavingStoresTheReportWithItsFiltersAndClosesTheWindow() {
        // started() sets up the database before the editor opens, and the script relies on a
        // stored report named 'Date is today' being there.
        Program p = new Program().started();
        // Expected: after one add, the first row shows only its delete label and the new last row
        // shows both labels. The Category type offers four specifiers. Save passes the name
        // 'Today' to the open block once and hides the editor. It stores the date filter first,
        // then the new category filter as 'is Work'. Every step runs inside one on_edt block, so
        // the edits and the read-back happen in order on the event thread.
        assertEquals("[[[false, true], [true, true]], [\"is\", \"is not\", \"contains\", \"does not contain\"], [\"Today\"], false,"
            + " [[\"date\", \"today\"], [\"category\", \"is Work\"]]]", p.text(
            "def view(c); c.instance_variable_get(:@mb_view); end\n"
            + "names = []; editor = ReportEditorController.instance\n"
            + "editor.on_edt do\n"
            + "editor.open(Report.find(:name => 'Date is today')) { |name| names << name }\n"
            + "label = view(editor.filter_controllers.first).add_label\n"
            + "label.dispatch_event(java.awt.event.MouseEvent.new(label, java.awt.event.MouseEvent::MOUSE_RELEASED, 0, 0, 1, 1, 1, false))\n"
            + "rows = editor.filter_controllers.map { |c| view(c) }\n"
            + "shown = rows.map { |v| [v.add_label.visible?, v.delete_label.visible?] }\n"
            + "rows.last.type_combo_box.selected_item = 'Category'\n"
            + "specifiers = (0...rows.last.specifier_combo_box.item_count).map { |i| rows.last.specifier_combo_box.get_item_at(i) }\n"
            + "rows.last.parameter_text_field.text = 'Work'; view(editor).report_name.text = 'Today'\n"
            + "view(editor).save_button.do_click\n"
            + "[shown, specifiers, names, editor.visible?, Report.find(:name => 'Today').report_filters.map { |f| [f.filter_type, f.parameter] }].inspect\n"
            + "end"));
    }

    /** Runs the steps in a started program on the event thread, as a user's clicks run. */
    private static String onEdt(String code) {
        // A new started program for each call, so no two tests share a database or windows.
        // release dispatches a release at (1,1) with click count 1. rows maps the editor's filter
        // controllers to their views in order. panel is the view of the log view's first nested
        // controller. logs reads column 0 of every row of its report area.
        return new Program().started().text("def view(c); c.instance_variable_get(:@mb_view); end\n"
            + "def release(l); l.dispatch_event(java.awt.event.MouseEvent.new(l, java.awt.event.MouseEvent::MOUSE_RELEASED, 0, 0, 1, 1, 1, false)); end\n"
            + "def rows; ReportEditorController.instance.filter_controllers.map { |c| view(c) }; end\n"
            + "def panel; view(LogViewController.instance.instance_variable_get(:@mb_nested).keys.first); end\n"
            + "def logs; t = view(LogViewController.instance).report_area; (0...t.row_count).map { |i| t.get_value_at(i, 0) }; end\n"
            + "ReportEditorController.instance.on_edt do\n" + code + "\nend");
    }

    @Test
    public void aReportSavedFromTheFilterPanelIsOfferedGivesItsLogsAndReopensWithItsRows() {
        // Traced: the logs are 2, 20 and 1 days old, and the report keeps Category is
        // 'Client:Project' and Date after a week ago. So only 'Specs' is listed: 'Old' is too
        // early and 'Mail' is in Work. On reopening, the first row has no date (nil from the &&)
        // and the second has an empty text field and the picked day. Deleting the date row and
        // saving leaves one filter, 'is Client:Project', and logs then lists Specs and Old.
        assertEquals("[\"Client work\", [\"Specs\"], [[\"Category\", \"is\", \"Client:Project\", nil], [\"Date\", \"after\", \"\", true]],"
            + " [\"is Client:Project\"], [\"Specs\", \"Old\"]]", onEdt(
            "Category.create_category('Client:Project'); now = Time.now; week_ago = now - 7 * 86400\n"
            + "[['Specs', 'Client:Project', 2], ['Old', 'Client:Project', 20], ['Mail', 'Work', 1]].each { |t, c, d| Timelog.create(:text => t,"
            + " :category => Category.find(:name => c), :start_time => now - d * 86400, :end_time => now - d * 86400 + 3600, :duration_in_seconds => 3600,"
            + " :billable => false, :details => t) }\n"
            + "LogViewController.instance.open; release(panel.add_label); view(ReportEditorController.instance).report_name.text = 'Client work'\n"
            + "rows[0].type_combo_box.selected_item = 'Category'; rows[0].parameter_text_field.text = 'Client:Project'; release(rows[0].add_label)\n"
            + "rows[1].specifier_combo_box.selected_item = 'after'; rows[1].date_picker.date = java.util.Date.new(week_ago.to_i * 1000)\n"
            + "view(ReportEditorController.instance).save_button.do_click; saved = [panel.selected_report_combo_box.selected_item, logs]\n"
            + "panel.edit_button.do_click; again = rows.map { |r| [r.type_combo_box.selected_item, r.specifier_combo_box.selected_item, r.parameter_text_field.text,"
            + " r.date_picker.date && Time.at(r.date_picker.date.time / 1000).strftime('%Y%m%d') == week_ago.strftime('%Y%m%d')] }\n"
            + "release(rows[1].delete_label); view(ReportEditorController.instance).save_button.do_click\n"
            + "(saved + [again, Report.find(:name => 'Client work').report_filters.map { |f| f.parameter }, logs]).inspect"));
    }

    @Test
    public void deletingTheCurrentReportRemovesItWithItsFiltersFromThePanel() {
        // The id is read before the delete because the report is gone afterwards. Expected:
        // Report[id] is nil and no filter keeps that report id. The combo box falls to 'Date is
        // yesterday' and no longer lists 'Date is today', and the editor is hidden.
        assertEquals("[nil, false, \"Date is yesterday\", false, false]", onEdt(
            "LogViewController.instance.open; id = Report.find(:name => 'Date is today').id\n"
            + "panel.edit_button.do_click; view(ReportEditorController.instance).delete_button.do_click; c = panel.selected_report_combo_box\n"
            + "[Report[id], ReportFilter.dataset.all.map { |f| f.report_id }.include?(id), c.selected_item,"
            + " (0...c.item_count).map { |i| c.get_item_at(i) }.include?('Date is today'), ReportEditorController.instance.visible?].inspect"));
    }

    /** Each type's row shows a stored filter and writes it back unchanged. */
    @Test
    public void rowsShowStoredFiltersOfEachTypeAndWriteThemBack() {
        // The same text is spliced into the script as a Ruby array literal and into the expected
        // string. So the second half of the result must give back each type and parameter
        // unchanged after filter_model.to_filter.
        String filters = "[[\"date\", \"last week\"], [\"date\", \"is not 2026/12/1\"], [\"category\", \"is not Client\"],"
            + " [\"category\", \"contains this\"], [\"billable\", \"yes\"], [\"billable\", \"no\"]]";
        // A date row shows its named range, or its specifier with empty text: 'is not 2026/12/1'
        // shows 'is not' and ''. Category rows split the parameter into specifier and text.
        // Billable rows show yes or no with empty text.
        assertEquals("[[\"Date\", \"last week\", \"\"], [\"Date\", \"is not\", \"\"], [\"Category\", \"is not\", \"Client\"],"
            + " [\"Category\", \"contains\", \"this\"], [\"Billable\", \"yes\", \"\"], [\"Billable\", \"no\", \"\"]] " + filters, onEdt(
            "r = Report.create(:name => 'Rows'); " + filters + ".each { |t, p| r.add_report_filter(ReportFilter.new(:filter_type => t, :parameter => p)) }\n"
            + "ReportEditorController.instance.open(r) { }\n"
            + "rows.map { |v| [v.type_combo_box.selected_item, v.specifier_combo_box.selected_item, v.parameter_text_field.text] }.inspect + ' ' +"
            + " ReportEditorController.instance.filter_controllers.map { |c| f = c.filter_model.to_filter; [f.filter_type, f.parameter] }.inspect"));
    }
}
