package timetracker;

import java.io.IOException;
import java.nio.file.Files;
import org.jruby.Ruby;
import org.jruby.runtime.Block;
import org.jruby.runtime.builtin.IRubyObject;
import org.rubyforge.rawr.Main;

/** The program's scripts in a JRuby runtime made as the launcher makes it, with a fresh home folder. */
public class Program {
    static {
        // Tests make mouse events on the event thread. A first use of the class there can deadlock
        // with the toolkit thread making its own, so the class is initialised before any window exists.
        java.awt.event.MouseEvent.getMouseModifiersText(0);
    }

    public final Ruby ruby = Main.newRuntime(new String[0]);
    public final String home;

    public Program() {
        this(null);
    }

    /** With home null, a new empty home folder. */
    public Program(String home) {
        try {
            this.home = home != null ? home : Files.createTempDirectory("home").toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        eval("ENV['HOME'] = '" + this.home + "'");
    }

    public IRubyObject eval(String code) {
        return ruby.evalScriptlet(code);
    }

    public String text(String code) {
        return eval(code).toString();
    }

    /** Runs the code on the event thread, as a user's clicks run, and gives its value as text. */
    public String edt(String code) {
        return text("SystemTrayController.instance.on_edt {\n" + code + "\n}");
    }

    /**
     * Loads the program as src/main does up to its licence check; Main.instance then takes the steps
     * that Main#initialize takes after the check (the check itself is not run, and nothing passes it):
     * the database, the windows that need the models, and the first interval with the tray.
     */
    public Program loaded() {
        eval("require 'logger'; LOGGER = Logger.new(STDERR); require 'rbconfig'; require 'version'; require 'manifest'");
        new src.main().class_4$RUBY$Main(ruby.getCurrentContext(), ruby.getTopSelf(), Block.NULL_BLOCK);
        eval("def Main.instance\n"
            + "  @started ||= allocate.instance_eval { DatabaseManager.instance.setup_database; require_model_dependant_classes;"
            + " self.last_log_time = Time.now.round_seconds_down; self }\n"
            + "end\n"
            + "Configuration.load; Object.send(:remove_const, :LOGGER); LOGGER = Configuration.logger");
        return this;
    }

    public Program started() {
        loaded().eval("Main.instance");
        return this;
    }
}
