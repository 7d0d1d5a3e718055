/*
 * Builds a report in a temporary home directory through one embedded Ruby script, exports it as
 * XML, then parses the file with the JDK's DOM parser and checks it with one XPath expression. The
 * script writes a configuration that puts the database in that directory and sets the database up.
 * It then creates a category and one billable 90-minute log whose names and text contain <, & and
 * quotes. Its last value, the log's start time, comes back to Java to build the expected date.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;
import org.junit.Test;
import org.w3c.dom.Document;

public class XmlExportTest {
    @Test
    public void exportsTheReportsCategoriesAndLogsAsXmlThatAParserReadsBack() throws Exception {
        // A fresh directory keeps the configuration and database away from the real home.
        String home = Files.createTempDirectory("home").toString();
        String start = new Program().text("ENV['HOME'] = '" + home + "'\n"
            + "require 'logger'; LOGGER = Logger.new(nil); require 'h2_date_fix'; require 'time_extensions'; require 'resolver'; require 'configuration'\n"
            + "Dir.mkdir(Configuration::DEFAULT_DATA_LOCATION)\n"
            + "File.open(Configuration::DEFAULT_DATA_LOCATION + '/configuration.yaml', 'w') { |f| f << {'database_location' => ENV['HOME'], 'popup_interval' => 15,"
            + " 'always_on_top' => false, 'show_help_file_when_opening' => false}.to_yaml }\n"
            + "Configuration.load; require 'database_manager'; DatabaseManager.instance.setup_database\n"
            + "$LOAD_PATH << $LOAD_PATH.grep(/src$/).first + '/report'; require 'report_model'; require 'ostruct'\n"
            + "Category.create_category('R&D:<Web> \"x\"'); start = Time.now.round_seconds_down - 5400\n"
            + "Timelog.new(:text => 'a < b & \"c\"', :category => Category.find(:name => 'R&D:<Web> \"x\"'), :start_time => start, :end_time => start + 5400,"
            + " :duration_in_seconds => 5400.0, :billable => true).save!\n"
            + "m = ReportModel.new; m.filter_selection_model = OpenStruct.new(:current_report => Report.create(:name => 'r'))\n"
            + "m.load_report_data; m.export_to(ENV['HOME'] + '/report.xml', :xml); start.to_s");
        // Parsing fails if the export left <, & or quotes unescaped.
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(home + "/report.xml");
        // 5400 seconds is 1.5 hours. The colon-separated name gives an outer category "R&D"
        // holding one named with the full name. Each path in concat uses the first matching node.
        assertEquals("R&D 1.5 | R&D:<Web> \"x\" 1.5 | R&D:<Web> \"x\" " + start + " 1.5 a < b & \"c\" true",
            XPathFactory.newInstance().newXPath().evaluate("concat(/category/name, ' ', /category/duration, ' | ', /category/category/name, ' ',"
                + " /category/category/duration, ' | ', //log/category, ' ', //log/date, ' ', //log/duration, ' ', //log/log, ' ', //log/billable)", xml));
    }
}
