/*
 * Defines a Ruby class HelpModel under the current namespace, with no superclass constant looked
 * up and an empty body, so loading it yields nil. load wraps __file__ in preLoad and postLoad.
 * __file__ sets the reported line to 0 and runs the class body, and main runs the same chain on a
 * new runtime built from the command-line arguments.
 */
package src.help_display;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class help_model extends AbstractScript {
    private final Class clazz;
    private static final ByteList[] byteLists;

    public help_model() {
        try {
            // Any failure here, including the checked ClassNotFoundException, is rethrown
            // unwrapped through sneakyThrow.
            this.clazz = Class.forName("src.help_display.help_model");
            this.filename = "src/help_display/help_model.rb";
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @JRubyMethod(
        name = {"__file__"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return this.class_0$RUBY$HelpModel(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$HelpModel(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        context.getCurrentScope().getValues();
        RubyModule under = RuntimeHelpers.prepareClassNamespace(context, nil);
        // Passes null instead of a resolved superclass and reopens HelpModel if it is already
        // defined under this namespace.
        RubyClass clazz = under.defineOrGetClassUnder("HelpModel", null);
        context.preCompiledClass(clazz, new String[0]);
        // Resets every local slot of the class scope to nil before the body runs, so no value left
        // in the scope carries over.
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        IRubyObject result;
        try {
            // The body has no statements. Polling gives pending thread events a chance to be
            // handled before it returns.
            context.pollThreadEvents();
            result = nil;
        } finally {
            // Pops the class scope even if polling raises.
            context.postCompiledClass();
        }

        return result;
    }

    public IRubyObject class_0$RUBY$HelpModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        // Exactly zero arguments; any argument raises an ArgumentError before the class body runs.
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return this.class_0$RUBY$HelpModel(context, self, aBlock);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return this.__file__(context, self, aBlock);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, args, block);
        } finally {
            // Runs even when loading fails, so every preLoad is matched by a postLoad.
            RuntimeHelpers.postLoad(context);
        }
    }

    public static void main(String[] args) {
        help_model script = new help_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/help_display/help_model.rb", line);
    }

    private static final ByteList getByteList(int value) {
        return byteLists[value];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // No string literals are needed, so the table is empty and any getByteList call would go
        // out of bounds.
        byteLists = new ByteList[0];
    }
}
