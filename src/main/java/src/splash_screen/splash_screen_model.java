/*
 * Defines, inside a JRuby runtime, a Ruby class SplashScreenModel with a message accessor and an
 * initialize that sets @message to "Starting up". Running goes from load through __file__ to
 * class_0, which calls attr_accessor :message on the class and then defines initialize. Each new
 * instance then runs method__1$RUBY$initialize. Every public method that takes an IRubyObject
 * array checks the argument count and forwards to its fixed-arity form.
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

public class splash_screen_model extends AbstractScript {
    private final Class scriptClass;

    public splash_screen_model() {
        try {
            scriptClass = Class.forName("src.splash_screen.splash_screen_model");
            this.filename = "src/splash_screen/splash_screen_model.rb";
            // One call site, attr_accessor at slot 0, called without an explicit receiver.
            callSites = setFunctionalCallSite(new CallSite[1], 0, "attr_accessor");
            // One symbol cache slot, holding :message at index 0.
            initSymbols(1);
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

        return class_0$RUBY$SplashScreenModel(threadContext, self, Block.NULL_BLOCK);
    }

    private static final ByteList[] byteLists = new ByteList[1];

    static {
        // Default message text; every instance's @message is built from these bytes through
        // getByteList(0).
        byteLists[0] = ByteList.create("Starting up");
    }

    public IRubyObject class_0$RUBY$SplashScreenModel(ThreadContext threadContext, IRubyObject self, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        // No superclass is passed and no constant is looked up, so this class body needs nothing
        // else defined first.
        RubyClass SplashScreenModel = RuntimeHelpers.prepareClassNamespace(threadContext, $nil).defineOrGetClassUnder("SplashScreenModel", null);
        threadContext.preCompiledClass(SplashScreenModel, new String[0]);

        // Local variable slots of the class-body scope start as nil.
        Arrays.fill(threadContext.getCurrentScope().getValues(), $nil);
        try {
            setPosition(threadContext, 1);
            // attr_accessor :message gives instances message and message=, which read and write
            // the @message that initialize sets.
            getCallSite(0).call(threadContext, SplashScreenModel, SplashScreenModel, getSymbol(ruby, 0, "message"));
            setPosition(threadContext, 3);
            // The value of this def becomes the result of the class body, and so of __file__ and
            // load.
            return RuntimeHelpers.def(threadContext, SplashScreenModel, this, "initialize", "method__1$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            // Pops the class frame even when attr_accessor or def raises.
            threadContext.postCompiledClass();
        }
    }

    @JRubyMethod(name = {"initialize"}, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(ThreadContext threadContext, IRubyObject self, Block block) {
        Ruby ruby = threadContext.getRuntime();
        IRubyObject $nil = ruby.getNil();

        setPosition(threadContext, 4);
        // Each call makes a new Ruby string over the literal bytes, and initialize returns that
        // string as the value of the assignment.
        return RuntimeHelpers.setInstanceVariable(ruby.newStringShared(getByteList(0)), self, "@message");
    }

    public IRubyObject method__1$RUBY$initialize(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        // No argument is accepted, so an array of any nonzero length raises an ArgumentError.
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return method__1$RUBY$initialize(threadContext, self, block);
    }

    public IRubyObject class_0$RUBY$SplashScreenModel(ThreadContext threadContext, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return class_0$RUBY$SplashScreenModel(threadContext, self, block);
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
        // Runs this script on its own in a fresh runtime with the command-line args as ARGV.
        splash_screen_model script = new splash_screen_model();

        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);

        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext threadContext, int pos){
        // Records this file and position before each step so errors are reported there.
        threadContext.setFileAndLine("src/splash_screen/splash_screen_model.rb", pos);
    }

    private static final ByteList getByteList(int index){
        return byteLists[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // The cast to the erased type T lets a checked Throwable be thrown without wrapping.
        throw (T)ex;
    }
}
