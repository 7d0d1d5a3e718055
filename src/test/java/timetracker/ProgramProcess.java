package timetracker;

import java.awt.Component;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.jruby.Ruby;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.rubyforge.rawr.Main;

/**
 * The program in a process of its own, for the jobs that end it. Each dialog it shows is printed
 * ("DIALOG title: message") and closed as a user would close it.
 */
public class ProgramProcess {
    /** Starts one with the given mode and home folder; its output lines are read with lines(). */
    public static Process start(String mode, String home) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(java.util.Arrays.asList("-cp", System.getProperty("java.class.path"), ProgramProcess.class.getName(), mode));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("HOME", home);
        return builder.start();
    }

    /** Reads the process's output up to a line that starts with the given text, and returns that line. */
    public static String lineStarting(Process process, String start) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.startsWith(start)) return line;
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        Thread closer = new Thread(ProgramProcess::closeDialogs);
        closer.setDaemon(true);
        closer.start();
        String home = System.getenv("HOME");
        if (args[0].equals("running")) {
            new Program(home).started();
            System.out.println("STARTED");
        } else if (args[0].equals("second")) {
            // src/main's rescue around Main.instance.run, with the steps after the licence check.
            Program p = new Program(home).loaded();
            src.main script = new src.main();
            ThreadContext context = p.ruby.getCurrentContext();
            RuntimeHelpers.def(context, p.ruby.getTopSelf(), script, "show_error_dialog_and_exit", "method__14$RUBY$show_error_dialog_and_exit",
                new String[] {"exception", "thread", "bug_reporting", "stack_trace", "output_stream", "title", "message"}, -2, 1, 1, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            RuntimeHelpers.preLoad(context, new String[] {"e"});
            script.rescue_1$RUBY$__rescue___15(context, p.ruby.getTopSelf(), Block.NULL_BLOCK);
        } else {
            // The launcher's start, up to the licence key window; then an error raised on the event thread.
            Ruby ruby = Main.newRuntime(new String[0]);
            new Thread(() -> ruby.getLoadService().require("main")).start();
            while (!ruby.evalScriptlet("defined?(LicenseKeyController) && LicenseKeyController.instance.visible?").isTrue()) {
                Thread.sleep(200);
            }
            ruby.evalScriptlet("javax.swing.SwingUtilities.invoke_later(Monkeybars::TaskProcessor::Runnable.new { raise 'raised in an event' })");
        }
        Thread.sleep(Long.MAX_VALUE);
    }

    private static void closeDialogs() {
        while (true) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            System.out.println("DIALOG " + ((JDialog) w).getTitle() + ": " + ((JOptionPane) c).getMessage());
                            SwingUtilities.invokeLater(w::dispose);
                        }
                    }
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
