/*
 * Runs an embedded Ruby script that feeds hand-built report data through the CSV emitter and
 * checks the text it returns. Each category is an OpenStruct whose children are logs and whose
 * optional sub_categories hold nested categories.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CsvExportTest {
    @Test
    public void writesOneLinePerLogOfEveryCategoryAndSubCategory() {
        Program p = new Program();
        String csv = p.text(
            "require 'ostruct'; require 'report/csv_emitter'\n"
            + "def log(c, t, d, h, b); OpenStruct.new(:category => c, :log => t, :date => d, :duration => h, :billable => b, :children => []); end\n"
            + "sub = OpenStruct.new(:children => [log('Work:Web', 'css', '2026-12-01', 1.5, 'yes')])\n"
            + "work = OpenStruct.new(:children => [log('Work', 'mail', '2026-12-01', 0.25, 'yes')], :sub_categories => [sub])\n"
            + "home = OpenStruct.new(:children => [log('Personal', 'lunch', '2026-12-02', 1.0, '')])\n"
            + "CsvEmitter.new.emit_from_report_data([work, home])");
        // A parent's own logs come before its sub-categories' logs, every line ends in CRLF, and
        // an empty billable value leaves a trailing comma.
        assertEquals("Work,mail,2026-12-01,0.25,yes\r\nWork:Web,css,2026-12-01,1.5,yes\r\nPersonal,lunch,2026-12-02,1.0,\r\n", csv);
    }
}
