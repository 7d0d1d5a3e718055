/*
 * Exercises the interval prompt on a started program. It covers the main loop opening the prompt,
 * queued intervals offered as end-time choices, the extension of an identical log that ends where
 * the next starts, and the confirmation before a new category is created. Helpers run UI actions
 * on the event dispatch thread through the tray controller.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The log prompt every interval, its queue and its new categories (needs a display with a tray host, see README). */
public class LogPromptTest {
    private final Program p = new Program().started();

    public LogPromptTest() {
        // buttons walks the component tree to collect every AbstractButton, so Yes or No can be
        // found by its text. answer must be started before log!, because it polls every 0.1 s for
        // the visible owned dialog that the click opens and then clicks through invoke_later.
        p.eval("def edt(&b); SystemTrayController.instance.on_edt(&b); end\n"
            + "def view; TimelogController.instance.send(:mb_view); end\n"
            + "def type(field, text); edt { view.send(field).editor.editor_component.text = text }; end\n"
            + "def log!; edt { view.log_button.do_click }; end\n"
            + "def hm(t); t.strftime('%H:%M'); end\n"
            + "def rows; Timelog.dataset.order(:id).all.map { |l| [l.text, hm(l.start_time), hm(l.end_time), l.duration_in_seconds, l.billable,"
            + " l.category.name, l.details] }; end\n"
            + "def buttons(c); c.components.inject([]) { |all, x| all + (x.kind_of?(javax.swing.AbstractButton) ? [x] : buttons(x)) }; end\n"
            + "def answer(text)\n Thread.new do\n"
            + "  sleep 0.1 until (d = view.owned_windows.find { |w| w.visible? && w.title == 'Create a new category?' })\n"
            + "  b = buttons(d).find { |x| x.text == text }; javax.swing.SwingUtilities.invoke_later { b.do_click }\n end\nend");
    }

    @Test
    public void theLoopOpensThePromptAndLogSavesTheIntervalAndTheTrayShowsTheNextPrompt() {
        // With the clock at 10:00:30 and the last log at 9:45, the loop prompts for 09:45 to
        // 10:00. The prompt is prefilled with the earlier log's text and category but not its
        // billable flag. A blank text turns the field red and disables Log. Saving adds a
        // 900-second Specs row, the tray shows the next update 15 minutes on, and the prompt
        // closes.
        assertEquals("[[\"What did you do from\", \"09:45 am\", \"10:00 am?\", \"Mail\", \"Work\", false], [true, false],"
            + " [[\"Mail\", \"09:40\", \"09:45\", 300, true, \"Work\", \"\"], [\"Specs\", \"09:45\", \"10:00\", 900, true, \"Work\", \"\"]],"
            + " \"Next update at: 10:15 am\", false]", p.text(
            "class << Time; alias real_now now; def now; real_now + $shift; end; end\n"
            + "$shift = Time.local(2026, 12, 17, 10, 0, 30) - Time.real_now; last = Time.local(2026, 12, 17, 9, 45)\n"
            + "Timelog.create(:text => 'Mail', :start_time => last - 300, :end_time => last, :duration_in_seconds => 300, :billable => true,"
            + " :category => Category.find(:name => 'Work'), :details => '')\n"
            + "Main.instance.last_log_time = last; poll = Thread.new { Main.instance.run }\n"
            + "sleep 0.1 until TimelogController.instance.visible?; sleep 1; poll.kill\n"
            + "shown = [view.title1.text, view.start_time_label.text, view.end_time_label.text, view.log.selected_item, view.category.selected_item,"
            + " view.billable.selected]\n"
            + "type(:log, ' '); empty = [view.log.border.line_color == java.awt.Color.red, view.log_button.enabled]\n"
            + "type(:log, 'Specs'); edt { view.billable.selected = true }; log!\n"
            + "[shown, empty, rows, SystemTrayController.instance.send(:mb_view).next_update_menu_item.text, TimelogController.instance.visible?].inspect"));
    }

    @Test
    public void queuedIntervalsAreOfferedAndAnIdenticalLogThatEndsWhereTheNextStartsIsExtended() {
        // Three queued 15-minute intervals from 9:00 appear as one prompt with ends 9:15, 9:30 and
        // 9:45, the last selected. Index 0 logs 9:00 to 9:15 and the next prompt starts at 9:15.
        // The identical css entry then extends the first row to 1800 seconds and joins both
        // details under span headers. The last interval has a single end, so its combo is hidden.
        // A differing billable flag keeps the third log separate.
        assertEquals("[[\"09:00 am\", [\"09:15 am\", \"09:30 am\", \"09:45 am\"], \"09:45 am\"], [\"09:15 am\", [\"09:30 am\", \"09:45 am\"]],"
            + " [\"09:30 am\", \"09:45 am?\", false], [[\"css\", \"09:00\", \"09:30\", 1800, false, \"Work\","
            + " \"==09:00 AM - 09:15 AM============\\na\\n==09:15 AM - 09:30 AM============\\nb\"], [\"css\", \"09:30\", \"09:45\", 900, true, \"Work\", \"c\"]], false]",
            p.text("n = Time.now; t = Time.local(n.year, n.month, n.day, 9, 0); ends = lambda { c = view.end_time_combo_box; (0...c.item_count).map { |i| c.get_item_at(i) } }\n"
            + "edt { (0..2).each { |i| Main.instance.process_interval(t + i * 900, t + i * 900 + 900) } }\n"
            + "offered = [view.start_time_label.text, ends.call, view.end_time_combo_box.selected_item]\n"
            + "type(:log, 'css'); type(:category, 'Work'); edt { view.log_details.text = 'a'; view.end_time_combo_box.selected_index = 0 }; log!\n"
            + "rest = [view.start_time_label.text, ends.call]\n"
            + "edt { view.log_details.text = 'b'; view.end_time_combo_box.selected_index = 0 }; log!\n"
            + "last = [view.start_time_label.text, view.end_time_label.text, view.end_time_combo_box.visible?]\n"
            + "edt { view.log_details.text = 'c'; view.billable.selected = true }; log!\n"
            + "[offered, rest, last, rows, TimelogController.instance.visible?].inspect"));
    }

    @Test
    public void aNewCategoryIsCreatedWithItsParentsOnlyWhenTheUserSaysYes() {
        // Answering No creates neither the category nor the log and leaves the prompt open.
        // Answering Yes creates Client and Client:Project and saves the log under the child.
        assertEquals("[[nil, 0, true], [\"Personal\", \"Work\", \"Client\", \"Client:Project\"],"
            + " [[\"Kickoff\", \"09:00\", \"09:15\", 900, false, \"Client:Project\", \"\"]], false]", p.text(
            "n = Time.now; t = Time.local(n.year, n.month, n.day, 9, 0); edt { Main.instance.process_interval(t, t + 900) }\n"
            + "type(:log, 'Kickoff'); type(:category, 'Client:Project'); answer('No'); log!\n"
            + "no = [Category.find(:name => 'Client'), Timelog.dataset.all.size, TimelogController.instance.visible?]; answer('Yes'); log!\n"
            + "[no, Category.dataset.order(:id).all.map { |c| c.name }, rows, TimelogController.instance.visible?].inspect"));
    }
}
