/*
 * Checks start-up, both in this JVM and in child processes. The first two tests use Program
 * directly. The last two start ProgramProcess in a new JVM, so its exit code can be read. They
 * compare the DIALOG line that its closer thread prints when it dismisses an option dialog.
 */
package timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** First run, the splash screen, Help, About, the fatal-error dialog and the second-instance notice. */
public class StartTest {
    @Test
    public void firstRunCreatesItsFolderConfigurationAndDatabaseAndAsksForHelpOnce() throws Exception {
        Program p = new Program().started();
        // A first start writes four configuration keys and leaves two categories and eight stored
        // reports.
        assertEquals("[\"always_on_top\", \"database_location\", \"popup_interval\", \"show_help_file_when_opening\"]|Personal,Work|8|true",
            p.text("[YAML.load_file(Configuration.database_location + '/configuration.yaml').keys.sort.inspect,"
                + " Category.dataset.order(:name).all.map { |c| c.name }.join(','), Report.dataset.all.size,"
                + " Configuration.show_help_file_when_opening?].join('|')"));
        // The data folder is hidden inside the home folder, its name starting with '.'.
        assertTrue(p.text("Configuration.database_location").startsWith(p.home + "/."));
        // A second start in the same home reads the saved flag, so Help is offered only on the
        // first run.
        assertEquals("false", new Program(p.home).started().text("Configuration.show_help_file_when_opening?"));
        // A configuration file that no longer parses is written anew with the defaults.
        p.eval("File.open(Configuration.database_location + '/configuration.yaml', 'w') { |f| f << 'popup_interval: [' }");
        // 15 is the popup interval that the rewritten defaults give.
        assertEquals("15", new Program(p.home).started().text("YAML.load_file(Configuration.database_location + '/configuration.yaml')['popup_interval']"));
    }

    @Test
    public void splashShowsEachStepAndTheVersionAndAboutAndHelpOpen() {
        Program p = new Program().started();
        assertEquals("Validating license|Version: 1.0.5|1.0.5|true",
            p.text("s = SplashScreenController.instance; s.open; s.show_message('Validating license')\n"
                + "AboutController.instance.open; require 'help_controller'; HelpController.instance.open\n"
                + "[s.send(:mb_view).status_message.text, s.send(:mb_view).version_label.text,"
                + " AboutController.instance.send(:mb_view).version.text, HelpController.instance.visible?].join('|')"));
    }

    @Test(timeout = 120000)
    public void anErrorOnTheEventThreadShowsTheErrorDialogAndExitsWithOne() throws Exception {
        // loaded() prepares the home folder in this JVM, and the child is then started with it as
        // HOME.
        Program configured = new Program().loaded();
        Process process = ProgramProcess.start("fatal", configured.home);
        assertEquals("DIALOG Application Error: The application has encountered a critical error, and must shut down.",
            ProgramProcess.lineStarting(process, "DIALOG"));
        // waitFor returns false after 60 seconds, so a child that never exits fails the assertion
        // instead of hanging the run.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, process.exitValue());
    }

    @Test(timeout = 180000)
    public void aSecondCopySaysOneIsRunningAndExitsWithOneWhileTheFirstGoesOn() throws Exception {
        String home = Files.createTempDirectory("home").toString();
        Process first = ProgramProcess.start("running", home);
        try {
            // Waiting for STARTED makes sure the first copy has finished Main.instance before the
            // second uses the same home.
            assertEquals("STARTED", ProgramProcess.lineStarting(first, "STARTED"));
            Process second = ProgramProcess.start("second", home);
            assertTrue(ProgramProcess.lineStarting(second, "DIALOG").startsWith("DIALOG Error starting "));
            assertTrue(second.waitFor(60, TimeUnit.SECONDS));
            assertEquals(1, second.exitValue());
            assertTrue(first.isAlive());
        } finally {
            // The first copy is destroyed even when an assertion fails, so no child is left
            // running.
            first.destroy();
        }
    }
}
