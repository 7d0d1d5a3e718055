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
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class help_controller extends AbstractScript {
    private final Class clazz;
    /**
     * String literals shared by every instance and filled once in the static block: index 0 is the
     * set_model argument and index 1 the set_view argument.
     */
    private static final ByteList[] byteLists;

    public help_controller() {
        try {
            this.clazz = Class.forName("src.help_display.help_controller");
            this.filename = "src/help_display/help_controller.rb";
            // Slot 0 dispatches set_model and slot 1 set_view. Each setter returns the array, so
            // the nested calls build the table from the inside out.
            this.callSites = this.setFunctionalCallSite(this.setFunctionalCallSite(new CallSite[2], 1, "set_view"), 0, "set_model");
            // Reserves one cached constant slot, used by the ApplicationController lookup at index
            // 0.
            this.initConstants(1);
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
        return this.class_0$RUBY$HelpController(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$HelpController(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        context.getCurrentScope().getValues();
        // The superclass is looked up when this body runs, so ApplicationController must already
        // be defined by then.
        RubyClass superClazz = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "ApplicationController", 0));
        RubyModule under = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyClass helpControllerClass = under.defineOrGetClassUnder("HelpController", superClazz);
        context.preCompiledClass(helpControllerClass, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        IRubyObject result;
        try {
            setPosition(context, 1);
            // The class object is both caller and receiver, so set_model runs at class level with
            // the literal from byte list 0.
            this.getCallSite(0).call(context, helpControllerClass, helpControllerClass, runtime.newStringShared(getByteList(0)));
            setPosition(context, 2);
            // Whatever set_view returns becomes the value of the whole class body.
            result = this.getCallSite(1).call(context, helpControllerClass, helpControllerClass, runtime.newStringShared(getByteList(1)));
        } finally {
            // Runs even when a call raises, so the class scope pushed by preCompiledClass is
            // always popped.
            context.postCompiledClass();
        }

        return result;
    }

    public IRubyObject class_0$RUBY$HelpController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        // Exactly zero arguments: a call with, say, one argument raises an ArgumentError instead
        // of running the class body.
        Arity.checkArgumentCount(runtime, args, 0, 0);
        return this.class_0$RUBY$HelpController(context, self, aBlock);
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
            RuntimeHelpers.postLoad(context);
        }
    }

    public static void main(String[] args) {
        help_controller script = new help_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/help_display/help_controller.rb", line);
    }

    private static final ByteList getByteList(int value) {
        return byteLists[value];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception such as the
        // one from Class.forName escapes without a throws clause. The cast is erased, so the
        // throwable is thrown unchanged.
        throw (T) throwable;
    }

    static {
        ByteList[] lists = new ByteList[2];
        lists[1] = ByteList.create("HelpView");
        lists[0] = ByteList.create("HelpModel");
        byteLists = lists;
    }
}
