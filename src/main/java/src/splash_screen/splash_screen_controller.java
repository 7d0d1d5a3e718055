/*
 * Defines, inside a JRuby runtime, a Ruby class SplashScreenController whose parent is the
 * ApplicationController constant, and gives it one instance method, show_message. Running goes
 * from load through __file__ to class_0. That class body calls set_model and set_view on the class
 * with the strings "SplashScreenModel" and "SplashScreenView", then defines show_message.
 * show_message stores its argument through model's message= and then calls update_view. Every call
 * goes through the callSites table built in the constructor, so each index used below must match
 * the slot set there.
 */
package src.splash_screen;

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

public class splash_screen_controller extends AbstractScript {
    private final Class scriptClass;

    public splash_screen_controller() {
        try {
            scriptClass = Class.forName("src.splash_screen.splash_screen_controller");
            this.filename = "src/splash_screen/splash_screen_controller.rb";
            // Slots are filled innermost first: 0 set_model, 1 set_view, 2 model, 3 message= for
            // another receiver, 4 message= when the receiver is self, and 5 update_view.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(new CallSite[6], 5, "update_view"), 4, "message="), 3, "message="), 2, "model"), 1, "set_view"), 0, "set_model");
            // One constant cache slot, used for ApplicationController at index 0.
            initConstants(1);
        } catch (Throwable ex) {
            // Rethrows whatever Class.forName raised, checked exceptions included, unchanged and
            // unwrapped.
            throw rethrow(ex);
        }
    }

    @JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext threadContext, IRubyObject self, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        setPosition(threadContext, 0);

        return class_0$RUBY$SplashScreenController(threadContext, self, Block.NULL_BLOCK);
    }

    /**
     * Literal bytes for the class-body strings; index 0 goes to set_model and index 1 to set_view.
     */
    private static final ByteList[] byteLists = new ByteList[2];

    static {
        byteLists[0] = ByteList.create("SplashScreenModel");
        byteLists[1] = ByteList.create("SplashScreenView");
    }

    public IRubyObject class_0$RUBY$SplashScreenController(ThreadContext threadContext, IRubyObject self, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        // ApplicationController must be resolvable when the class body runs; defineOrGetClassUnder
        // then returns an existing SplashScreenController or creates one under that parent.
        RubyClass $super = RuntimeHelpers.prepareSuperClass(ruby, getConstant(threadContext, "ApplicationController", 0));
        RubyClass SplashScreenController = RuntimeHelpers.prepareClassNamespace(threadContext, $nil).defineOrGetClassUnder("SplashScreenController", $super);
        threadContext.preCompiledClass(SplashScreenController, new String[0]);

        // Local variable slots of the class-body scope start as nil.
        Arrays.fill(threadContext.getCurrentScope().getValues(), $nil);
        try {
            setPosition(threadContext, 1);
            getCallSite(0).call(threadContext, SplashScreenController, SplashScreenController, ruby.newStringShared(getByteList(0)));
            setPosition(threadContext, 2);
            getCallSite(1).call(threadContext, SplashScreenController, SplashScreenController, ruby.newStringShared(getByteList(1)));
            setPosition(threadContext, 4);
            // The value of this def becomes the result of the class body, and so of __file__ and
            // load.
            return RuntimeHelpers.def(threadContext, SplashScreenController, this, "show_message", "method__1$RUBY$show_message", RuntimeHelpers.constructStringArray("message"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            // Pops the class frame pushed by preCompiledClass even when set_model, set_view or def
            // raises, so later code does not keep running in this class's scope.
            threadContext.postCompiledClass();
        }
    }

    @JRubyMethod(name = {"show_message"}, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$show_message(ThreadContext threadContext, IRubyObject self, IRubyObject message, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        setPosition(threadContext, 5);
        IRubyObject model = getCallSite(2).call(threadContext, self, self);
        // When model returns the controller itself, variable site 4 makes the assignment as a self
        // call; any other receiver uses ordinary site 3. For example, show_message("Loading")
        // reads model once, assigns "Loading" to its message, then returns whatever update_view on
        // the controller returns.
        RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(3) : getCallSite(4), message, threadContext, self);

        setPosition(threadContext, 6);
        return getCallSite(5).call(threadContext, self, self);
    }

    public IRubyObject method__1$RUBY$show_message(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        // Exactly one argument is accepted, so an array of length 0 or 2 raises an ArgumentError
        // before args[0] is read.
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 1, 1);
        return method__1$RUBY$show_message(threadContext, self, args[0], block);
    }

    public IRubyObject class_0$RUBY$SplashScreenController(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return class_0$RUBY$SplashScreenController(threadContext, self, block);
    }

    public IRubyObject __file__(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return __file__(threadContext, self, block);
    }

    public IRubyObject load(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            // preLoad and postLoad bracket the run so load state is restored even if the class
            // body raises.
            RuntimeHelpers.preLoad(threadContext, new String[0]);
            return __file__(threadContext, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(threadContext);
        }
    }

    public static void main(String[] args) {
        // Runs this script on its own: a fresh runtime gets the command-line args as ARGV, and the
        // script loads at top-level self with no arguments and no block.
        splash_screen_controller _controller = new splash_screen_controller();

        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);

        _controller.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext threadContext, int pos){
        // Each step records its position in this file before running, so an error raised by a call
        // is reported at that position.
        threadContext.setFileAndLine("src/splash_screen/splash_screen_controller.rb", pos);
    }

    private static final ByteList getByteList(int index){
        return byteLists[index];
    }

    /**
     * The cast to the erased type T lets a checked Throwable be thrown without wrapping; the
     * declared RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T)ex;
    }
}
