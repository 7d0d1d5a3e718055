/*
 * Drives the custom log editor on a started program. It covers opening an entry from the tray, the
 * start-before-end check, the round trip of dates and times between a model and the widgets, and
 * the merge on save. The constructor defines shared Ruby helpers and shifts the clock, so every
 * test sees the same current time and last log time.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The log editor: a custom entry from the tray, its time checks and conversions, and the merge on save (needs a display). */
public class CustomLogTest {
    private final Program p = new Program().started();

    public CustomLogTest() {
        // The type helper writes into an editable combo's editor text rather than selecting an
        // item. The day helper uses java.util.Date, whose year counts from 1900 and whose month is
        // zero-based, so day(16) is the 16th of the twelfth month. The red? helper looks for the
        // red line border the view puts on a bad field. Time.now reads 30 seconds past 10:00.
        p.eval("def view; TimelogEditController.instance.send(:mb_view); end\n"
            + "def type(field, text); view.send(field).editor.editor_component.text = text; end\n"
            + "def day(d); java.util.Date.new(126, 11, d); end\n"
            + "def hm(t); t.strftime('%m-%d %H:%M'); end\n"
            + "def red?(c); c.border.respond_to?(:line_color) && c.border.line_color == java.awt.Color.red; end\n"
            + "def rows; Timelog.dataset.order(:id).all.map { |l| [l.text, hm(l.start_time), hm(l.end_time), l.duration_in_seconds, l.category.name] }; end\n"
            + "class << Time; alias real_now now; def now; real_now + $shift; end; end\n"
            + "$shift = Time.local(2026, 12, 17, 10, 0, 30) - Time.real_now; Main.instance.last_log_time = Time.local(2026, 12, 17, 9, 45)");
    }

    @Test
    public void customEntryFromTheTrayStartsAtTheLastLogTimeAndCreateInsertsIt() {
        // Opening from the tray fills the span from the last log time, 9:45, to 10:00 am and
        // labels the button Create. Saving 9:00 to 10:30 stores 5400 seconds and hides the editor.
        assertEquals("[[\"9:45 am\", \"10:00 am\", \"Create\"], [[\"Wrote the spec\", \"12-16 09:00\", \"12-16 10:30\", 5400, \"Work\"]], false]",
            p.edt("SystemTrayController.instance.send(:mb_view).log_now_menu_item.do_click\n"
            + "opened = [view.start_time_combo_box.selected_item, view.end_time_combo_box.selected_item, view.log_button.text]\n"
            + "view.start_date_picker.date = day(16); view.end_date_picker.date = day(16)\n"
            + "view.start_time_combo_box.selected_item = '9:00 am'; view.end_time_combo_box.selected_item = '10:30 am'\n"
            + "type(:log, 'Wrote the spec'); type(:category, 'Work'); view.log_button.do_click\n"
            + "[opened, rows, TimelogEditController.instance.visible?].inspect"));
    }

    @Test
    public void startAfterEndMarksBothTimesAndDisablesCreateUntilMended() {
        // A start of 11:00 after an end of 10:30 marks both combos red and disables the button.
        // Moving the start back to 9:00 clears both marks and enables the button again.
        assertEquals("[[true, true, false], [false, false, true]]", p.edt("TimelogEditController.instance.open(nil); type(:category, 'Work')\n"
            + "view.start_time_combo_box.selected_item = '11:00 am'; view.end_time_combo_box.selected_item = '10:30 am'\n"
            + "bad = [red?(view.start_time_combo_box), red?(view.end_time_combo_box), view.log_button.enabled]\n"
            + "view.start_time_combo_box.selected_item = '9:00 am'\n"
            + "[bad, [red?(view.start_time_combo_box), red?(view.end_time_combo_box), view.log_button.enabled]].inspect"));
    }

    @Test
    public void datesAndTimesGoToThePickersAndCombosAndBackAcrossAYearEnd() {
        // A span across a year end is split into the time combos and the date pickers, then read
        // back into a fresh model unchanged. Midnight shows as 12:00 am.
        assertEquals("[[\"12:00 am\", \"12:30 pm\", \"Wed Dec 31 2025\", \"Thu Jan 01 2026\"], [\"2025-12-31 00:00\", \"2026-01-01 12:30\"]]",
            p.edt("TimelogEditController.instance.open(nil)\n"
            + "m = TimelogEditModel.new; m.start_time = Time.local(2025, 12, 31, 0, 0); m.end_time = Time.local(2026, 1, 1, 12, 30)\n"
            + "view.set_date_and_time_components(m, {}); def f(d); d.to_string.sub(/ ..:.*( \\d+)$/, '\\1'); end\n"
            + "shown = [view.start_time_combo_box.selected_item, view.end_time_combo_box.selected_item,"
            + " f(view.start_date_picker.date), f(view.end_date_picker.date)]\n"
            + "back = TimelogEditModel.new; view.get_date_and_time_component_values(back, {})\n"
            + "[shown, [back.start_time, back.end_time].map { |t| t.strftime('%Y-%m-%d %H:%M') }].inspect"));
    }

    @Test
    public void savingALogThatNowMatchesTheLogBeforeItMergesThemAndDeletesTheEditedOne() {
        // Renaming the later Mail log to Specs makes it match the Specs log that ends where it
        // starts. Saving extends that log to 10:30 with 5400 seconds and deletes the edited row.
        assertEquals("[[\"Specs\", \"12-16 09:00\", \"12-16 10:30\", 5400, \"Work\"]] true", p.edt(
            "work = Category.find(:name => 'Work')\n"
            + "a, b = [['Specs', 9, 0], ['Mail', 10, 0]].map { |t, h, m| s = Time.local(2026, 12, 16, h, m); Timelog.create(:text => t,"
            + " :start_time => s, :end_time => s + (h == 9 ? 3600 : 1800), :duration_in_seconds => (h == 9 ? 3600 : 1800),"
            + " :billable => true, :category => work, :details => '') }\n"
            + "TimelogEditController.instance.open(b.id); type(:log, 'Specs'); view.log_button.do_click\n"
            + "rows.inspect + ' ' + (Timelog[b.id].nil? && Timelog[a.id].end_time == Time.local(2026, 12, 16, 10, 30)).to_s"));
    }
}
