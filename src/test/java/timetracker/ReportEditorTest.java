package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The report editor window with its nested filter rows (needs a display). */
public class ReportEditorTest {
    @Test
    public void addingARowAndSavingStoresTheReportWithItsFiltersAndClosesTheWindow() {
        Program p = new Program().started();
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
}
