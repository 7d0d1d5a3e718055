/*
 * Defines the top-level version constant as the string "1.0.5" when loaded in a JRuby runtime.
 * UpdateManager#check reads this constant and strips its dots to get 105, so this script must be
 * loaded before check runs.
 */
package src;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class version extends AbstractScript {
    private final Class scriptClass;
    /**
     * Holds the one version literal, read by index 0.
     */
    private static final ByteList[] byteLists = new ByteList[1];
    static {
        byteLists[0] = ByteList.create("1.0.5");
    }
    /**
     * Sets the source file name used by this script; there are no call sites, symbols or constants
     * to cache.
     */
    public version() {
        try {
            scriptClass = Class.forName("src.version");
            this.filename = "src/version.rb";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Script body: it assigns the constant in the current lexical scope, which is top level when
     * run through load.
     */
    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        setPosition(context, 0);
        // The constant's value is also the script's result.
        return context.setConstantInCurrent("JOTBOT_VERSION", runtime.newStringShared(getByteList(0)));
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }

    /**
     * preLoad and postLoad bracket the body, and the finally block makes postLoad run even if the
     * assignment raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        IRubyObject result;
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            result = this.__file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }

        return result;
    }

    /**
     * Standalone launcher: it makes a new runtime with the given ARGV and loads this script
     * against top self.
     */
    public static void main(String[] args) {
        version script = new version();
        RubyInstanceConfig config;
        (config = new RubyInstanceConfig()).setArgv(args);
        Ruby ruby;
        script.load((ruby = Ruby.newInstance(config)).getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records the position under src/version.rb for error reports.
     */
    private static void setPosition(ThreadContext context, int lineNumber) {
        context.setFileAndLine("src/version.rb", lineNumber);
    }

    private static final ByteList getByteList(int index) {
        return version.byteLists[index];
    }

    /**
     * Rethrows any Throwable unchanged so that Class.forName's checked exception can escape the
     * constructor.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
