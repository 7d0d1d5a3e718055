package timetracker;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.awt.Window;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import org.junit.Test;
import updateserver.UpdateServer;

/** The update check against the stand-in server, which the tests' hosts file puts at updates.example. */
public class UpdateTest {
    private final Program p = new Program();

    private String check() {
        return p.text("$log.truncate(0); $log.rewind; UpdateManager.instance.check; $log.string.scan(/-- : (.*)/).join('|').sub(/\\w+ is up to date/, 'is up to date')");
    }

    @Test
    public void checkLogsTheSameVersionShowsANewerOneAndGoesOnWithoutTheServer() throws Exception {
        p.eval("require 'java'; require 'logger'; require 'stringio'; $log = StringIO.new; LOGGER = Logger.new($log); require 'version'; require 'update_manager'");
        HttpServer server = UpdateServer.start("105");
        assertEquals("web version: 105, current version: 105|is up to date", check());
        server.stop(0);

        server = UpdateServer.start("106");
        String[] message = new String[1];
        Thread closer = new Thread(() -> {
            while (message[0] == null) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        message[0] = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage().toString();
                        w.dispose();
                    }
                }
                Thread.yield();
            }
        });
        closer.start();
        assertEquals("web version: 106, current version: 105", check());
        closer.join();
        assertEquals("There is a new version of", message[0].substring(0, 25));
        server.stop(0);

        assertEquals("Could not connect to update web site", check());
    }
}
