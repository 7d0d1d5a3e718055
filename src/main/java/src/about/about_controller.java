/*
 * Defines the Ruby class AboutController as a subclass of ApplicationController inside a JRuby
 * runtime. Loading runs __file__, which opens the class body: the body calls set_view with the
 * string "AboutView" and then defines close_button_action_performed, whose body sends close to its
 * receiver. The constructor builds the call sites and the one constant cache once, and the method
 * bodies reach them by index, so those indices must stay in step. The array-taking overloads check
 * for zero arguments and forward to the block-only forms.
 */
package src.about;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class about_controller extends AbstractScript {
    private final Class<?> thisClass;

    public about_controller() {
        try {
            this.thisClass = Class.forName("src.about.about_controller");
            this.filename = "src/about/about_controller.rb";
            // Built inside out: slot 1 holds close as a variable-style call and slot 0 holds
            // set_view as a functional call. The array length of 2 must cover every getCallSite
            // index used below.
            this.callSites = setFunctionalCallSite(setVariableCallSite(new CallSite[2], 1, "close"), 0, "set_view");
            // Reserves one constant cache, which is read back as index 0 for
            // ApplicationController.
            initConstants(1);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return class_0$RUBY$AboutController(context, self, Block.NULL_BLOCK);
    }
    public IRubyObject class_0$RUBY$AboutController(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        // Resolves ApplicationController through constant cache 0 and prepares it as the
        // superclass before the class is defined or reopened.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0)); RubyClass clazz;
        context.preCompiledClass(clazz = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("AboutController", superClass), new String[0]);

        // Fills the class body's local slots with nil so that no slot reads as a Java null.
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 1);
            // Calls set_view on the class with a new Ruby string that shares the bytes of
            // byteLists[0], "AboutView".
            getCallSite(0).call(context, clazz, clazz, runtime.newStringShared(getByteList(0)));

            setPosition(context, 3);
            // The value returned by defining the method becomes the result of the class body.
            return RuntimeHelpers.def(context, clazz, this, "close_button_action_performed", "method__1$RUBY$close_button_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);

        }
        finally
        {
            // Runs even when the body raises, so the context entered by preCompiledClass is always
            // left.
            context.postCompiledClass();
        }
    }
    @JRubyMethod(name = "close_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$close_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 4);
        // Sends close to self with no arguments, and its return value is the method's result.
        return getCallSite(1).call(context, self, self);
    }

    public IRubyObject method__1$RUBY$close_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Passing one argument, for example, makes checkArgumentCount raise before the body runs.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return method__1$RUBY$close_button_action_performed(context, self, block);
    }



    public IRubyObject class_0$RUBY$AboutController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return class_0$RUBY$AboutController(context, self, block);
    }



    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return __file__(context, self, block);
    }



    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try { RuntimeHelpers.preLoad(context, new String[0]);
            // postLoad sits in the finally block, so it runs whether or not __file__ raises.
            return __file__(context, self, args, block); } finally { RuntimeHelpers.postLoad(context); }
    }
    public static void main(String[] args) {
        about_controller script = new about_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        // Runs the script against the runtime's top-level self, with no arguments and no block.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    private static void setPosition(ThreadContext context, int position) {
        // Each position set here is a position in the Ruby source, so an error raised after a call
        // reports that spot.
        context.setFileAndLine("src/about/about_controller.rb", position);
    }
    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T)t);
    }

    private static final ByteList[] byteLists = new ByteList[1];
    static {
        byteLists[0] = ByteList.create("AboutView");
    }
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
}
