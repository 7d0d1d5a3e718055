/*
 * Defines, or reopens, the Ruby class AboutModel in the current namespace with no superclass
 * given, inside a JRuby runtime. load brackets __file__ with preLoad and postLoad. __file__
 * records the position and runs the class body, which only polls for pending thread events and
 * yields nil. The array-taking overloads accept exactly zero arguments and forward to the
 * block-only forms. The file uses no call sites or constant caches, so the constructor only
 * records the class and the Ruby file name.
 */
package src.about;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class about_model extends AbstractScript {
    private final Class<?> thisClass;

    public about_model() {
        try {
            this.thisClass = Class.forName("src.about.about_model");
            this.filename = "src/about/about_model.rb";
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return class_0$RUBY$AboutModel(context, self, Block.NULL_BLOCK);
    }
    public IRubyObject class_0$RUBY$AboutModel(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        context.getCurrentScope().getValues();
        RubyClass clazz;
        // A null superclass is passed here, so no superclass is resolved before the class is
        // defined or reopened.
        context.preCompiledClass(clazz = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("AboutModel", null), new String[0]);

            // Resets the class body's local slots to nil before the body runs.
            Arrays.fill(context.getCurrentScope().getValues(), nil);
            try {
                // The class body is otherwise empty, but it still polls, so any pending thread
                // events are handled at this point.
                context.pollThreadEvents();
            }
            finally
            {
                // Leaves the class context even when polling raises.
                context.postCompiledClass();
            }
        // When the class body completes without raising, the class expression returns nil.
        return nil; }
    public IRubyObject class_0$RUBY$AboutModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return class_0$RUBY$AboutModel(context, self, block);
    }
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return __file__(context, self, block);
    }
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try { RuntimeHelpers.preLoad(context, new String[0]);
            // postLoad runs in the finally block even when __file__ raises.
            return __file__(context, self, args, block); } finally { RuntimeHelpers.postLoad(context); }
    }
    public static void main(String[] args) {
        about_model script = new about_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        // Builds a runtime whose ARGV is the process arguments, then loads the script against that
        // runtime's top-level self.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/about/about_model.rb", position);
    }
    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T)t);
    }

    private static final ByteList[] byteLists = new ByteList[0];
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
}
