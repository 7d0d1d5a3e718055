/*
 * Runs the update manager's check inside an embedded Ruby program three times: against a local
 * HTTP server that reports the current version, against one that reports a newer version, and with
 * no server at all. Each check's log lines are reduced to the text after "-- : " and joined with
 * "|". During the newer-version check, a background thread closes the dialog the check opens and
 * keeps its message. The checked flag, which the test sets after that check returns, stops the
 * thread.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.awt.Component;
import java.awt.Window;
import java.util.concurrent.locks.LockSupport;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.Test;
import updateserver.UpdateServer;

/** The update check against the stand-in server, which the tests' hosts file puts at updates.example. */
public class UpdateTest {
    private final Program p = new Program();
    /**
     * Both fields are shared between the test thread and the closer thread, so they are volatile.
     */
    private volatile String message;
    private volatile boolean checked;

    /** Reads and closes the message dialog as a user would, until the check is over (again, should a close come before the dialog waits). */
    private void closeDialogs() {
        while (!checked) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog) {
                    for (Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            message = String.valueOf(((JOptionPane) c).getMessage());
                        }
                    }
                    // Disposal is queued on the Swing event thread rather than done from this
                    // background thread.
                    SwingUtilities.invokeLater(w::dispose);
                }
            }
            // Polls every 100 ms, so a dialog that appears at any point during the check is found.
            LockSupport.parkNanos(100_000_000L);
        }
    }

    private String check() {
        // Truncating and rewinding the log first leaves only this check's lines. The sub removes
        // the single word before "is up to date", so the expected text does not depend on that
        // word.
        return p.text("$log.truncate(0); $log.rewind; UpdateManager.instance.check; $log.string.scan(/-- : (.*)/).join('|').sub(/\\w+ is up to date/, 'is up to date')");
    }

    @Test(timeout = 60000)
    public void checkLogsTheSameVersionShowsANewerOneAndGoesOnWithoutTheServer() throws Exception {
        // The StringIO-backed LOGGER is defined before update_manager is required, giving check()
        // a log it can read back.
        p.eval("require 'java'; require 'logger'; require 'stringio'; $log = StringIO.new; LOGGER = Logger.new($log); require 'version'; require 'update_manager'");
        HttpServer server = UpdateServer.start("105");
        assertEquals("web version: 105, current version: 105|is up to date", check());
        server.stop(0);

        server = UpdateServer.start("106");
        Thread closer = new Thread(this::closeDialogs);
        closer.start();
        assertEquals("web version: 106, current version: 105", check());
        // The flag is set only after the check returns, so the closer keeps looking until the
        // dialog has had its chance to open.
        checked = true;
        closer.join();
        assertEquals("There is a new version of", message.substring(0, 25));
        server.stop(0);

        // The server is already stopped, so this check cannot connect.
        assertEquals("Could not connect to update web site", check());
    }
}
