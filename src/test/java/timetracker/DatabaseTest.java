/*
 * Starts the program's database layer against a temporary HOME and checks the schema, the seed
 * data, the category and log model rules, and the conditions and joins that report filters build.
 * Each start() makes a new Program over the same HOME, so a later start sees what an earlier one
 * stored.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import org.junit.Test;

/** The database setup, the migrations and the model rules that the jobs rest on. */
public class DatabaseTest {
    /**
     * Temporary home directory made once per test instance; the configuration file and the
     * database go under it.
     */
    private final String home;

    public DatabaseTest() throws Exception {
        home = Files.createTempDirectory("home").toString();
    }

    /** A start of the program's database part, with a saved configuration that puts the data in HOME/data. */
    private Program start() {
        Program p = new Program();
        // The configuration is written only if the default data directory is missing, so later
        // starts reuse it. log saves a log lasting the given minutes, with the duration stored as
        // a float number of seconds. query builds a report from filter type and parameter pairs,
        // applies its conditions and joins, and returns the log texts with the latest end time
        // first.
        p.eval("ENV['HOME'] = '" + home + "'\n"
            + "require 'logger'; LOGGER = Logger.new(STDERR); require 'h2_date_fix'; require 'time_extensions'; require 'resolver'; require 'configuration'\n"
            + "dir = Configuration::DEFAULT_DATA_LOCATION\n"
            + "unless File.directory?(dir)\n Dir.mkdir(dir)\n"
            + " File.open(dir + '/configuration.yaml', 'w') { |f| f << {'database_location' => ENV['HOME'] + '/data', 'popup_interval' => 15,"
            + " 'always_on_top' => false, 'show_help_file_when_opening' => false}.to_yaml }\nend\n"
            + "Configuration.load; require 'database_manager'; DatabaseManager.instance.setup_database\n"
            + "def log(text, category, start, minutes, billable)\n"
            + " Timelog.new(:text => text, :category => Category.find(:name => category), :start_time => start, :end_time => start + minutes * 60,"
            + " :duration_in_seconds => (minutes * 60).to_f, :billable => billable, :details => text + \"\\n\").save!\nend\n"
            + "def query(*filters)\n r = Report.create(:name => 'r')\n"
            + " filters.each { |t, p| r.add_report_filter(ReportFilter.new(:filter_type => t, :parameter => p)) }\n"
            + " conditions, joins = r.build_filter\n ds = Timelog.filter(conditions)\n joins.each { |j| ds = ds.inner_join(j[0], j[1]) }\n"
            + " ds.order(:end_time.desc).all.map { |l| l.text }\nend");
        return p;
    }

    @Test
    public void firstStartBuildsAllFiveSchemaVersionsWithSeedsAndSecondStartKeepsThem() {
        String state = "[DatabaseManager.instance.db[:schema_info].all, Category.dataset.order(:id).all.map { |c| [c.name, c.billable, c.active] },"
            + " Report.dataset.order(:id).all.map { |r| r.name.sub('Date is ', '') == r.report_filters.map { |f| f.parameter }.join }.uniq].inspect";
        // After the first start the schema is at version 5 with two seeded categories. Each seeded
        // report named "Date is X" has filter parameters that join to X.
        assertEquals("[[{:version=>5}], [[\"Personal\", false, true], [\"Work\", true, true]], [true]]", start().text(state));
        // Counts the seeded reports on a second start, after adding one category.
        assertEquals("8", start().text("Category.create(:name => 'Home'); Report.dataset.all.size"));
        // A third start keeps version 5 and the seeds, and the added category persists as not
        // billable and active.
        assertEquals("[[{:version=>5}], [[\"Personal\", false, true], [\"Work\", true, true], [\"Home\", false, true]], [true]]", start().text(state));
    }

    @Test
    public void categoriesNeedAUniqueNameAndRaiseOnlyWhenAsked() {
        // create_category also creates the missing parents of a colon path, so Work:Web appears
        // too. With raise_on_save_failure off, a duplicate name leaves the record new, a blank
        // name makes save return false, and a rename succeeds. With it back on, a duplicate raises
        // "name is already taken".
        assertEquals("[[\"Personal\", \"Work\", \"Work:Web\", \"Work:Web:CSS\"], true, false, \"Job\", \"name is already taken\"]", start().text(
            "Category.create_category('Work:Web:CSS'); names = Category.dataset.order(:name).all.map { |c| c.name }\n"
            + "Category.raise_on_save_failure = false\n"
            + "taken = Category.create(:name => 'Work').new?; blank = Category.new(:name => ' ').save\n"
            + "work = Category.find(:name => 'Work'); renamed = work.update(:name => 'Job') && Category[work.id].name\n"
            + "Category.raise_on_save_failure = true\n"
            + "[names, taken, blank, renamed, (Category.create(:name => 'Personal') rescue $!.message)].inspect"));
    }

    @Test
    public void logsKeepTheirValuesCategoryAndDetailsAndAreFoundForMerging() {
        // A log keeps its start, float duration, billable flag, details and category when read
        // back. Newest-first order lists css before old. Finding css by text, category, end time
        // and billable and deleting it leaves only old.
        assertEquals("[[true, \"Work\"], [true, 900, true, \"css\\n\", \"Work\", false], 1, [\"css\", \"old\"], [\"old\"]]", start().text(
            "now = Time.now.round_seconds_down; work = Category.find(:name => 'Work')\n"
            + "log = Timelog.new(:text => 'css', :category => work, :end_time => now); before = [log.new_record?, log.category.name]\n"
            + "log.start_time = now - 900; log.duration_in_seconds = 900.0; log.billable = true; log.details = \"css\\n\"; log.save!\n"
            + "back = Timelog[log.id]; log('old', 'Personal', Time.local(2020, 1, 1, 9), 60, false)\n"
            + "newest = Timelog.dataset.order(:end_time.desc).limit(10).all.map { |l| l.text }\n"
            + "Timelog.find(:text => 'css', :category_id => work.id, :end_time => now, :billable => true).delete!\n"
            + "[before, [back.start_time == now - 900, back.duration_in_seconds, back.billable, back.details, back.category.name, back.new_record?],"
            + " log.id, newest, Timelog.dataset.all.map { |l| l.text }].inspect"));
    }

    @Test
    public void reportFiltersSelectTheirLogs() {
        // The today report picks only the log that ends now. Several filters combine so that all
        // must match, and "whenever" matches both logs. Destroying a report's filters and then the
        // report leaves neither behind.
        assertEquals("[[\"css\"], [\"css\"], [\"lunch\"], [\"lunch\"], [\"css\", \"lunch\"], [nil, nil]]", start().text(
            "log('css', 'Work', Time.now.round_seconds_down, 30, true); log('lunch', 'Personal', Time.local(2020, 1, 1, 12), 60, false)\n"
            + "today = Report.find(:name => 'Date is today'); conditions, joins = today.build_filter\n"
            + "r = Report.create(:name => 'gone'); r.add_report_filter(ReportFilter.new(:filter_type => 'billable', :parameter => 'yes'))\n"
            + "r.report_filters.each { |f| f.destroy }; r.destroy\n"
            + "[Timelog.filter(conditions).all.map { |l| l.text },\n"
            + " query(['category', 'is Work'], ['billable', 'yes'], ['date', 'after 2021/1/1']),\n"
            + " query(['category', 'does not contain Wo'], ['category', 'contains Pers'], ['billable', 'no']),\n"
            + " query(['date', 'before 2021/1/1']), query(['date', 'whenever']), [Report[r.id], ReportFilter.find(:report_id => r.id)]].inspect"));
    }
}
