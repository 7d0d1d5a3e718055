/*
 * Defines the Ruby class SystemTrayModel in a JRuby runtime, with an attr_accessor for
 * next_update_text and an initialize that sets @next_update_text. load wraps __file__ between
 * preLoad and postLoad, and __file__ runs the class body. The methods share the call site, symbol
 * and byte list tables filled in by the constructor, and they use them by index.
 */
package src.system_tray;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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

public class system_tray_model extends AbstractScript {
    private final Class clazz;
    
    public system_tray_model(){
        try {
            clazz = Class.forName("src.system_tray.system_tray_model");
            filename = "src/system_tray/system_tray_model.rb";
            // Slot 0 is a receiverless call to attr_accessor, and initSymbols(1) reserves the one
            // symbol that the call passes.
            callSites = setFunctionalCallSite(new CallSite[1], 0, "attr_accessor");
            initSymbols(1);
        } catch(Throwable e) {
            // rethrow hands back any Throwable from setup unchanged, checked ones included,
            // without wrapping it.
            throw rethrow(e);
        }
    }
    
    @JRubyMethod(name="__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        // setPosition records the file and line on the context, so Ruby backtraces point into the
        // .rb source.
        setPosition(context, 0);
        return class_0$RUBY$SystemTrayModel(context, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$SystemTrayModel(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        context.getCurrentScope().getValues();
        RubyModule cref = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyClass clazz = cref.defineOrGetClassUnder("SystemTrayModel", null);
        context.preCompiledClass(clazz, new String[0]);
        // Every local slot of the class body starts as nil, and postCompiledClass in the finally
        // pops the class frame even if attr_accessor or def raises.
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 1);
            getCallSite(0).call(context, clazz, clazz, getSymbol(runtime, 0, "next_update_text"));
            setPosition(context, 3);
            // The string "method__1$RUBY$initialize" binds Ruby's initialize to the Java method of
            // that name, so renaming that method breaks the definition.
            return RuntimeHelpers.def(context, clazz, this, "initialize", "method__1$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name="initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 4);
        // Each call builds a new Ruby string over the bytes of byteLists[0], so each instance gets
        // its own string object.
        return RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(0)), self, "@next_update_text");
    }
    
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        // These array-form entry points reject any argument count other than zero before
        // delegating to the fixed-arity version.
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return method__1$RUBY$initialize(context, self, block);
    }
    public IRubyObject class_0$RUBY$SystemTrayModel(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return class_0$RUBY$SystemTrayModel(context, self, block);
    }
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return __file__(context, self, block);
    }
    
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        try {
            // postLoad sits in the finally so that load bookkeeping is undone even when the body
            // raises.
            RuntimeHelpers.preLoad(context, new String[0]);
            return __file__(context, self, _args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    public static void main(String[] _args) {
        system_tray_model script = new system_tray_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(_args);
        // main starts a new runtime with the command-line arguments as ARGV and loads the script
        // with the top-level object as self.
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/system_tray/system_tray_model.rb", position);
    }
    
    private static final ByteList[] byteLists = new ByteList[]{
        ByteList.create("")
    };
    
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T) t;}
}
