/*
 * Adds a method h2_format to Ruby's Date and DateTime that formats the receiver with strftime as
 * year-month-day hour:minute:second. Loading runs __file__, which first requires "time", then
 * defines module H2DateFormat with h2_format, then reopens Date and DateTime and includes the
 * module into each. The module has to be defined before the class bodies run, because each include
 * looks H2DateFormat up as a constant. Positions are reported in src/h2_date_fix.rb.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class h2_date_fix extends AbstractScript {
    private final Class thisClass;
    /**
     * Index 0 holds the argument for require and index 1 holds the strftime format; both are
     * wrapped as Ruby strings where they are used.
     */
    private static final ByteList[] byteLists = new ByteList[2];
    
    static {
        byteLists[0] = ByteList.create("time");
        byteLists[1] = ByteList.create("%Y-%m-%d %H:%M:%S");

    }
    
    public h2_date_fix() {
        try {
            // load Class reference
            thisClass = Class.forName("src.h2_date_fix");
            
            filename = "src/h2_date_fix.rb";
            
            // do class initialization
            CallSite[] _callSites = new CallSite[4];
            
            setFunctionalCallSite(_callSites, 3, "include");
            setFunctionalCallSite(_callSites, 2, "include");
            setCallSite(_callSites, 1, "strftime");
            setFunctionalCallSite(_callSites, 0, "require");
            
            callSites = _callSites;
            
            // Two constant-cache slots, one for each H2DateFormat lookup (index 0 in the Date
            // body, 1 in the DateTime body), so each lookup is cached separately.
            initConstants(2);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext ctx, final IRubyObject self, Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(ctx, 0);
        // Calls require "time" on self; the result is not used.
        callSites[0].call(ctx, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(ctx, 3);
        // Must come before the two class bodies, whose include calls would otherwise fail to find
        // the H2DateFormat constant.
        module__0$RUBY$H2DateFormat(ctx, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        setPosition(ctx, 9);
        class_2$RUBY$Date(ctx, self, Block.NULL_BLOCK);
        setPosition(ctx, 13);
        // The script's value is the result of the DateTime body, that is, of its include call.
        return class_3$RUBY$DateTime(ctx, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject module__0$RUBY$H2DateFormat(ThreadContext ctx, final IRubyObject self, org.jruby.runtime.Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        ctx.getCurrentScope().getValues();
        org.jruby.RubyModule module;
        // Reopens H2DateFormat if it exists, otherwise creates it under the current lexical
        // namespace, and stays in its body until postCompiledClass.
        ctx.preCompiledClass(module = RuntimeHelpers.prepareClassNamespace(ctx, nil).defineOrGetModuleUnder("H2DateFormat"), new String[0]);
        Arrays.fill(ctx.getCurrentScope().getValues(), nil);

        try {
            setPosition(ctx, 4);
            // h2_format takes no arguments and is bound to method__1$RUBY$h2_format.
            RuntimeHelpers.def(ctx, module, this, "h2_format", "method__1$RUBY$h2_format", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
        } finally {
            ctx.postCompiledClass();
        }
        return nil;
    }
    
    @JRubyMethod(name = "h2_format", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$h2_format(ThreadContext ctx, final IRubyObject self, Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(ctx, 5);
        // Calls self.strftime("%Y-%m-%d %H:%M:%S"): a four-digit year and two-digit month, day,
        // hour, minute and second, shaped like "YYYY-MM-DD HH:MM:SS". On a Date, which has no time
        // of day, the time fields print as zeros.
        return callSites[1].call(ctx, self, self, runtime.newStringShared(getByteList(1)));
    }
    
    public IRubyObject method__1$RUBY$h2_format(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return method__1$RUBY$h2_format(ctx, self, block);
    }
    
    public IRubyObject module__0$RUBY$H2DateFormat(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return module__0$RUBY$H2DateFormat(ctx, self, block);
    }
    
    public IRubyObject class_2$RUBY$Date(ThreadContext ctx, final IRubyObject self, org.jruby.runtime.Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        ctx.getCurrentScope().getValues();
        org.jruby.RubyClass clazz;
        // Reopens Date, or defines it if absent, and enters its body with the class as self for
        // the include below.
        ctx.preCompiledClass(clazz = RuntimeHelpers.prepareClassNamespace(ctx, nil).defineOrGetClassUnder("Date", null), new String[0]);
        Arrays.fill(ctx.getCurrentScope().getValues(), nil);

        try {
            setPosition(ctx, 10);
            // Calls include(H2DateFormat) with the class as receiver, so Date instances gain
            // h2_format; the include result becomes the body's value.
            return callSites[2].call(ctx, clazz, clazz, getConstant(ctx, "H2DateFormat", 0));
        } finally {
            ctx.postCompiledClass();
        }
    }
    
    public IRubyObject class_2$RUBY$Date(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return class_2$RUBY$Date(ctx, self, block);
    }
    
    public IRubyObject class_3$RUBY$DateTime(ThreadContext ctx, final IRubyObject self, org.jruby.runtime.Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        ctx.getCurrentScope().getValues();
        org.jruby.RubyClass clazz;
        ctx.preCompiledClass(clazz = RuntimeHelpers.prepareClassNamespace(ctx, nil).defineOrGetClassUnder("DateTime", null), new String[0]);
        Arrays.fill(ctx.getCurrentScope().getValues(), nil);

        try {
            setPosition(ctx, 14);
            // Same include for DateTime, using the second constant slot.
            return callSites[3].call(ctx, clazz, clazz, getConstant(ctx, "H2DateFormat", 1));
        } finally {
            ctx.postCompiledClass();
        }
    }
    
    public IRubyObject class_3$RUBY$DateTime(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return class_3$RUBY$DateTime(ctx, self, block);
    }
    
    public IRubyObject __file__(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return __file__(ctx, self, block);
    }
    
    public IRubyObject load(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(ctx, new String[0]);
            // Goes through the array form of __file__, which raises unless no arguments were
            // passed.
            IRubyObject result = this.__file__(ctx, self, args, block);
            RuntimeHelpers.postLoad(ctx);
            return result;
        } catch (Throwable throwable) {
            RuntimeHelpers.postLoad(ctx);
            // Rethrown after postLoad, so the caller still sees the original error.
            throw throwable;
        }
    }
    
    public static void main(String[] args) {
        h2_date_fix instance = new h2_date_fix();
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        // Runs the script in a new runtime whose ARGV holds the command-line arguments, with the
        // top-level object as self.
        instance.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(ThreadContext ctx, int position) {
        // Records this position in src/h2_date_fix.rb as the current file and line for errors and
        // caller entries.
        ctx.setFileAndLine("src/h2_date_fix.rb", position);
    }
    
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, letting checked throwables escape
        // the constructor without a throws clause.
        throw (T) thrown;
    }
}
