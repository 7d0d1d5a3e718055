package timetracker;

import org.jruby.Ruby;
import org.jruby.runtime.builtin.IRubyObject;
import org.rubyforge.rawr.Main;

/** The program's scripts in a JRuby runtime made as the launcher makes it. */
public class Program {
    public final Ruby ruby = Main.newRuntime(new String[0]);

    public IRubyObject eval(String code) {
        return ruby.evalScriptlet(code);
    }

    public String text(String code) {
        return eval(code).toString();
    }
}
