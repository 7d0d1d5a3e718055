/*
 * Stand-in for the launcher that the packaging tool generates (org.rubyforge.rawr.Main),
 * written from its callers: it starts a JRuby runtime with the program's scripts on the
 * load path, runs the compiled src/main script, and finds resources on the class path.
 */
package org.rubyforge.rawr;

import java.net.URL;
import java.util.Arrays;
import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;

public class Main {
    public static void main(String[] args) {
        newRuntime(args).getLoadService().require("main");
    }

    /** A runtime whose load path holds src/ and lib/ruby/ of the jar or folder this class came from. */
    public static Ruby newRuntime(String[] args) {
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        String root = Main.class.getProtectionDomain().getCodeSource().getLocation().toString();
        root = root.endsWith(".jar") ? root + "!/" : root.replaceFirst("^file:", "");
        config.loadPaths().addAll(Arrays.asList(root + "src", root + "lib/ruby"));
        return Ruby.newInstance(config);
    }

    public static URL getResource(String path) {
        return Main.class.getClassLoader().getResource(path);
    }
}
