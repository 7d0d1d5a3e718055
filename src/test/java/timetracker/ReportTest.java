/*
 * Checks the report window and the report rules in a started program whose Date.today is fixed.
 * today() redefines Date.today and adds a log helper that saves a Timelog starting at the given
 * hour, with end time and duration taken from the minutes. program() adds a data set, opens
 * ReportController, and waits for its table, leaving the controller in $c and the first rows and
 * lock flag in $today. Two tests skip the window and use ReportModel or Report#build_filter
 * directly.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The report window (needs a display), its saved-report choice and export, and the report rules. */
public class ReportTest {
    /** The program behind the check with today fixed, and log(text, category, year, month, day, hour, minutes, billable). */
    private Program today(int year, int month, int day) {
        Program p = new Program().started();
        // Defining today on Date's singleton class fixes the day for every range filter. Durations
        // are stored as float seconds, so 90 minutes is 5400.0.
        p.eval("class << Date; def today; civil(" + year + ", " + month + ", " + day + "); end; end\n"
            + "def log(text, category, year, month, day, hour, minutes, billable)\n s = Time.local(year, month, day, hour)\n"
            + " Timelog.new(:text => text, :category => Category.find(:name => category), :start_time => s, :end_time => s + minutes * 60,"
            + " :duration_in_seconds => (minutes * 60).to_f, :billable => billable).save!\nend");
        return p;
    }

    /** On Thursday 17 December 2026, with logs in two categories over three days and the report window open. */
    private Program program() {
        // Five logs in all: three on the fixed Thursday (Work:Web 90 and 30 minutes, Work 15),
        // then one log two days earlier and one ten days earlier, both Personal and not billable.
        Program p = today(2026, 12, 17);
        // rows expands the tree and indents two spaces for each path level below two, joining
        // columns 0 to 3 with '|'. shown polls up to 100 times at 0.1 s, about ten seconds, until
        // the rows differ from before and the wrapper's UI is not locked. It returns the last pair
        // either way, so a timeout shows up as a wrong value in the assertion.
        p.eval("Category.create_category('Work:Web')\n"
            + "log('css', 'Work:Web', 2026, 12, 17, 9, 90, true); log('CSS ', 'Work:Web', 2026, 12, 17, 11, 30, true); log('mail', 'Work', 2026, 12, 17, 8, 15, true)\n"
            + "log('lunch', 'Personal', 2026, 12, 15, 12, 60, false); log('gym', 'Personal', 2026, 12, 7, 18, 120, false)\n"
            + "def view(c); c.instance_variable_get(:@mb_view); end\n"
            + "def rows(c)\n t = view(c).report_table; t.expand_all\n"
            + " (0...t.row_count).map { |r| '  ' * (t.get_path_for_row(r).path_count - 2) + (0..3).map { |i| t.get_value_at(r, i) }.join('|') }\nend\n"
            + "def shown(c, before)\n now = nil\n"
            + " 100.times { now = c.on_edt { [rows(c), view(c).instance_variable_get(:@report_panel_wrapper).getUI.isLocked] };"
            + " break if now[0] != before && !now[1]; sleep 0.1 }\n now\nend\n"
            + "$c = ReportController.instance; $c.on_edt { $c.open }; $today = shown($c, [])");
        return p;
    }

    @Test
    public void theReportShowsTheFirstSavedReportsLogsByCategoryDayAndTextWithTheirHours() {
        // Only the fixed day's logs are listed. Work totals 2.25 hours (1.5 + 0.5 + 0.25). 'css'
        // and 'CSS ' share one row of 2.00, whose children keep 1.50 and 0.50. The trailing false
        // is the lock flag.
        assertEquals("[[\"Work||2.25|\", \"  Work:Web||2.00|\", \"    css|December 17, 2026|2.00|yes\", \"      css|December 17, 2026|1.50|yes\","
            + " \"      CSS |December 17, 2026|0.50|yes\", \"  mail|December 17, 2026|0.25|yes\"], false]", program().text("$today.inspect"));
    }

    @Test
    public void choosingAnotherSavedReportReloadsTheRows() {
        // Choosing 'Date is this week' adds the lunch from two days earlier under Personal, with
        // an empty billable column. The gym log from ten days back stays out, since the week runs
        // from the Sunday. Passing $today[0] makes shown wait until the rows change.
        assertEquals("[[\"Personal||1.00|\", \"  lunch|December 15, 2026|1.00|\", \"Work||2.25|\", \"  Work:Web||2.00|\", \"    css|December 17, 2026|2.00|yes\","
            + " \"      css|December 17, 2026|1.50|yes\", \"      CSS |December 17, 2026|0.50|yes\", \"  mail|December 17, 2026|0.25|yes\"], false]",
            program().text("$c.on_edt { view($c.instance_variable_get(:@mb_nested).keys.first).selected_report_combo_box.selected_item = 'Date is this week' }\n"
                + "shown($c, $today[0]).inspect"));
    }

    /**
     * export sets the type on the event thread and starts a thread before clicking, because the
     * chooser only appears once the click runs. That thread waits for a showing owned window, sets
     * the file, then approves or cancels.
     */
    @Test
    public void exportWritesTheShownLogsAsCsvOrXmlToTheChosenFileAndACancelWritesNothing() {
        // The CSV time field is reparsed to day and hour, so the check does not depend on the
        // written time format. The XML repeats the grouped rows, mail 0.25 and css 2.0. The final
        // true shows the cancelled export left the CSV as it was.
        assertEquals("[[\"Work,mail,17 08:00,0.25,true\", \"Work:Web,css,17 09:00,1.5,true\", \"Work:Web,CSS ,17 11:00,0.5,true\"],"
            + " [\"category\", [\"Work\", \"Work:Web\"], [\"2.25\", \"2.0\"], [\"mail\", \"css\"], [\"0.25\", \"2.0\"]], true]", program().text(
            "def export(c, type, path, approve)\n"
            + " c.on_edt { view(c).export_type_combo_box.selected_item = type }\n"
            + " Thread.new { sleep 0.1 until d = view(c).instance_variable_get(:@main_view_component).owned_windows.to_a.find { |w| w.showing? }\n"
            + "  chooser = d.content_pane.get_component(0); c.on_edt { chooser.selected_file = java.io.File.new(path); approve ? chooser.approve_selection : chooser.cancel_selection } }\n"
            + " c.on_edt { view(c).export_button.do_click }\nend\n"
            + "csv = ENV['HOME'] + '/r.csv'; xml = ENV['HOME'] + '/r.xml'\n"
            + "export($c, 'CSV', csv, true); export($c, 'XML', xml, true); before = File.read(csv); export($c, 'XML', csv, false)\n"
            + "require 'rexml/document'; doc = REXML::Document.new(File.read(xml))\n"
            + "def texts(doc, path); REXML::XPath.match(doc, path).map { |e| e.text }; end\n"
            + "[File.readlines(csv).map { |l| f = l.chomp.split(',', -1); f[2] = Time.parse(f[2]).strftime('%d %H:%M'); f.join(',') },\n"
            + " [doc.root.name, texts(doc, '//category/name'), texts(doc, '//category/duration'), texts(doc, '//log/log'), texts(doc, '//log/duration')],"
            + " File.read(csv) == before].inspect"));
    }

    @Test
    public void logsOfOneDayCategoryTextAndBillableShareARowAndCategoriesAddUpTheirHoursWithoutEmptyOnes() {
        // Traced for Work: mail on the 16th is 1.0. On the 17th, the billable 15- and 45-minute
        // mail logs share a row of 1.0 with children [0.25, 0.75]. The non-billable 30-minute log
        // gets its own row of 0.5. The sum is 1.0 + 1.0 + 0.5 + Work:Web 2.0 = 4.5. Categories
        // without logs (Work:Web:Old, Home, Personal) are left out. Side Work only holds its
        // sub-category's 1.0.
        assertEquals("[[\"Side Work\", 1.0, [], [[\"Side Work:Web\", 1.0, [[\"site\", 17, 1.0, false, [1.0]]], []]]], [\"Work\", 4.5, [[\"mail\", 16, 1.0, true, [1.0]], [\"mail\", 17, 1.0, true, [0.25, 0.75]], [\"mail\", 17, 0.5, false, [0.5]]],"
            + " [[\"Work:Web\", 2.0, [[\"mail\", 17, 2.0, true, [2.0]]], []]]]]", today(2026, 12, 17).text(
            "Category.create_category('Work:Web:Old'); Category.create_category('Home')\n"
            + "log('mail', 'Work', 2026, 12, 17, 8, 15, true); log(' Mail', 'Work', 2026, 12, 17, 16, 45, true); log('mail', 'Work', 2026, 12, 17, 10, 30, false)\n"
            + "log('mail', 'Work', 2026, 12, 16, 8, 60, true); log('mail', 'Work:Web', 2026, 12, 17, 9, 120, true)\n"
            + "Category.create_category('Side Work:Web'); log('site', 'Side Work:Web', 2026, 12, 17, 14, 60, false)\n"
            + "require 'report_model'; m = ReportModel.new; m.filter_selection_model = OpenStruct.new(:current_report => Report.create(:name => 'all'))\n"
            + "def tree(c); [c.name, c.duration, c.children.map { |r| [r.log, r.date.day, r.duration, r.billable, r.children.map { |l| l.duration }] },"
            + " c.sub_categories.map { |s| tree(s) }]; end\n"
            + "m.load_report_data; m.report_data.map { |c| tree(c) }.inspect"));
    }

    @Test
    public void theSavedDateRangesRunFromSundayAndTheFirstOfTheMonthOrYearAndTheCategoryIsNotFilterLeavesThatCategoryOut() {
        // Today is fixed to Wednesday the 6th, and each 30-minute log is named for its month and
        // day, Personal on even indexes and Work on odd ones. 'this week' runs Sunday the 3rd to
        // the 9th, so jan10 is out. 'last week' gives dec27 to jan1. Month and year ranges start
        // on the first, so 'this year' includes feb1 and feb2. The 22:00 and 01:00 hours sit at
        // the day edges. 'is not Work' keeps the even indexes.
        assertEquals("[[\"jan5\"], [\"jan3\", \"jan5\", \"jan9\"], [\"dec27\", \"dec31\", \"jan1\"], [\"jan1\", \"jan3\", \"jan5\", \"jan9\", \"jan10\", \"jan31\"],"
            + " [\"dec1\", \"dec26\", \"dec27\", \"dec31\"], [\"jan1\", \"jan3\", \"jan5\", \"jan9\", \"jan10\", \"jan31\", \"feb1\", \"feb2\"],"
            + " [\"nov30\", \"dec1\", \"dec26\", \"dec27\", \"dec31\"], [\"nov30\", \"dec26\", \"dec31\", \"jan3\", \"jan9\", \"jan31\", \"feb2\"]]",
            today(2027, 1, 6).text(
            "[[2026, 11, 30, 22], [2026, 12, 1, 1], [2026, 12, 26, 22], [2026, 12, 27, 1], [2026, 12, 31, 22], [2027, 1, 1, 1], [2027, 1, 3, 1], [2027, 1, 5, 12], [2027, 1, 9, 22],"
            + " [2027, 1, 10, 1], [2027, 1, 31, 22], [2027, 2, 1, 1], [2027, 2, 2, 1]].each_with_index { |(y, m, d, h), i|"
            + " log(Date::ABBR_MONTHNAMES[m].downcase + d.to_s, i % 2 == 0 ? 'Personal' : 'Work', y, m, d, h, 30, false) }\n"
            + "def query(parameter, type = 'date')\n r = Report.create(:name => parameter); r.add_report_filter(ReportFilter.new(:filter_type => type, :parameter => parameter))\n"
            + " conditions, joins = r.build_filter; ds = Timelog.filter(conditions); joins.each { |j| ds = ds.inner_join(j[0], j[1]) }\n"
            + " ds.order(:start_time).all.map { |l| l.text }\nend\n"
            + "(['yesterday', 'this week', 'last week', 'this month', 'last month', 'this year', 'last year'].map { |w| query(w) } << query('is not Work', 'category')).inspect"));
    }
}
