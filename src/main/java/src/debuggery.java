/*
 * Defines module HCS with a nested module Debuggery that holds two instance methods for reading
 * the Ruby call stack, and reports its positions in src/debuggery.rb. Loading runs __file__, which
 * opens HCS; inside that body it opens Debuggery and binds caller_method_name and parse_caller to
 * the Java methods below. parse_caller splits one caller entry such as "app.rb:12:in `save'" into
 * file, integer line and method name, using a regexp built on first use. caller_method_name feeds
 * it the first entry of caller(2) and returns the method name. Every Ruby call goes through a
 * callSites slot filled in the constructor, so the slot indices must agree.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyFixnum;
import org.jruby.RubyRegexp;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class debuggery extends AbstractScript {
    private final Class thisClass;
    /**
     * Null until the first parse_caller call builds it, then reused by later calls on this
     * instance.
     */
    private RubyRegexp callerRegexp;
    private static final ByteList[] byteLists = new ByteList[0];
    
    public debuggery() {
        try {
            // load Class reference
            thisClass = Class.forName("src.debuggery");
            
            filename = "src/debuggery.rb";
            
            // do class initialization
            CallSite[] _callSites = new CallSite[11];
            
            setCallSite(_callSites, 10, "last_match");
            setCallSite(_callSites, 9, "[]");
            setCallSite(_callSites, 8, "last_match");
            setCallSite(_callSites, 7, "[]");
            setCallSite(_callSites, 6, "to_i");
            setCallSite(_callSites, 5, "last_match");
            setCallSite(_callSites, 4, "[]");
            setFunctionalCallSite(_callSites, 3, "caller");
            setCallSite(_callSites, 2, "first");
            setFunctionalCallSite(_callSites, 1, "parse_caller");
            setCallSite(_callSites, 0, "last");
            
            callSites = _callSites;
            
            // Reserves three constant-cache slots, one for each getConstant(ctx, "Regexp", n)
            // lookup in parse_caller (n = 0, 1, 2).
            initConstants(3);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext ctx, final IRubyObject self, Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(ctx, 0);
        return module__0$RUBY$HCS(ctx, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    public IRubyObject module__0$RUBY$HCS(ThreadContext ctx, final IRubyObject self, org.jruby.runtime.Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        ctx.getCurrentScope().getValues();
        org.jruby.RubyModule module;
        // prepareClassNamespace gives the current lexical namespace, and defineOrGetModuleUnder
        // reopens HCS if it exists or creates it; while this body runs, later module definitions
        // nest under HCS, which is why Debuggery becomes HCS::Debuggery.
        ctx.preCompiledClass(module = RuntimeHelpers.prepareClassNamespace(ctx, nil).defineOrGetModuleUnder("HCS"), new String[0]);
        // Resets every local slot of the body scope to nil, because Ruby locals start out unset.
        Arrays.fill(ctx.getCurrentScope().getValues(), nil);

        try {
            setPosition(ctx, 1);
            module__1$RUBY$Debuggery(ctx, module, IRubyObject.NULL_ARRAY, org.jruby.runtime.Block.NULL_BLOCK);
        } finally {
            // Runs even if the body raises, so the context leaves HCS and later code is not
            // evaluated inside it.
            ctx.postCompiledClass();
        }
        return nil;
    }
    
    public IRubyObject module__1$RUBY$Debuggery(ThreadContext ctx, final IRubyObject self, org.jruby.runtime.Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        ctx.getCurrentScope().getValues();
        org.jruby.RubyModule module;
        ctx.preCompiledClass(module = RuntimeHelpers.prepareClassNamespace(ctx, nil).defineOrGetModuleUnder("Debuggery"), new String[0]);
        Arrays.fill(ctx.getCurrentScope().getValues(), nil);

        try {
            setPosition(ctx, 3);
            // Binds caller_method_name on Debuggery to the Java method named by the string; it
            // takes no arguments.
            RuntimeHelpers.def(ctx, module, this, "caller_method_name", "method__2$RUBY$caller_method_name", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
            setPosition(ctx, 7);
            // parse_caller takes exactly one argument and names the locals at, file, line and
            // method.
            RuntimeHelpers.def(ctx, module, this, "parse_caller", "method__3$RUBY$parse_caller", RuntimeHelpers.constructStringArray("at", "file", "line", "method"), 1, 1, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            ctx.postCompiledClass();
        }
        return nil;
    }
    
    @JRubyMethod(name = "caller_method_name", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$caller_method_name(ThreadContext ctx, final IRubyObject self, Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(ctx, 4);
        // Evaluates parse_caller(caller(2).first).last from the innermost call outward. caller(2)
        // drops the entry for the method that invoked caller_method_name, so first is the line one
        // level further out, and last picks the method name from [file, line, method]. For
        // example, an entry "app.rb:7:in `save'" yields "save", and an entry with no in part
        // yields nil.
        return callSites[0].call(ctx, self, callSites[1].call(ctx, self, self, callSites[2].call(ctx, self, callSites[3].call(ctx, self, self, RubyFixnum.two(runtime)))));
    }
    
    public IRubyObject method__2$RUBY$caller_method_name(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        // Array entry point for generic dispatch; it raises on any argument count other than zero
        // before delegating.
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return method__2$RUBY$caller_method_name(ctx, self, block);
    }
    
    @JRubyMethod(name = "parse_caller", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$parse_caller(ThreadContext ctx, final IRubyObject self, IRubyObject at, Block block) {
        IRubyObject file;
        IRubyObject line;
        IRubyObject method;
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(ctx, 8);
        // Group 1 is the non-greedy file, which ends at the first colon that is followed by
        // digits. Group 2 is those digits, and group 3 is the name in an optional ":in `name'"
        // part. The pattern is anchored only at the start, so trailing text is ignored.
        if (this.callerRegexp == null) this.callerRegexp = RubyRegexp.newRegexp(runtime, "^(.+?):(\\d+)(?::in `(.*)')?", 0);
        // op_match is Ruby =~, which also sets the match that Regexp.last_match reads below; an
        // entry that does not match makes this method return nil.
        if (callerRegexp.op_match(ctx, at).isTrue()) {
            setPosition(ctx, 9);
            // file = Regexp.last_match[1], e.g. "app.rb" for "app.rb:12:in `save'".
            file = callSites[4].call(ctx, self, callSites[5].call(ctx, self, getConstant(ctx, "Regexp", 0)), RubyFixnum.one(runtime));
            setPosition(ctx, 10);
            // line = Regexp.last_match[2].to_i, giving the Integer 12 rather than the string "12".
            line = callSites[6].call(ctx, self, callSites[7].call(ctx, self, callSites[8].call(ctx, self, getConstant(ctx, "Regexp", 1)), RubyFixnum.two(runtime)));
            setPosition(ctx, 11);
            // method = Regexp.last_match[3], which is nil when the entry has no in part.
            method = callSites[9].call(ctx, self, callSites[10].call(ctx, self, getConstant(ctx, "Regexp", 2)), RubyFixnum.three(runtime));
            setPosition(ctx, 12);
            // Returns [file, line, method], e.g. ["app.rb", 12, "save"].
            return RubyArray.newArrayNoCopy(runtime, new IRubyObject[] {file, line, method});
        }
        return nil;
    }
    
    public IRubyObject method__3$RUBY$parse_caller(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 1, 1);
        return method__3$RUBY$parse_caller(ctx, self, args[0], block);
    }
    
    public IRubyObject module__1$RUBY$Debuggery(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return module__1$RUBY$Debuggery(ctx, self, block);
    }
    
    public IRubyObject module__0$RUBY$HCS(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return module__0$RUBY$HCS(ctx, self, block);
    }
    
    public IRubyObject __file__(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return __file__(ctx, self, block);
    }
    
    public IRubyObject load(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(ctx, new String[0]);
            // postLoad runs on both the normal and the failing path, so the state set up by
            // preLoad is undone before the result returns or the error propagates.
            IRubyObject result = this.__file__(ctx, self, args, block);
            RuntimeHelpers.postLoad(ctx);
            return result;
        } catch (Throwable throwable) {
            RuntimeHelpers.postLoad(ctx);
            throw throwable;
        }
    }
    
    public static void main(String[] args) {
        debuggery instance = new debuggery();
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        // Runs the script in a new runtime whose ARGV holds the command-line arguments, with the
        // runtime's top-level object as self.
        instance.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(ThreadContext ctx, int position) {
        // Records this position in src/debuggery.rb as the current file and line, so errors and
        // caller entries report it.
        ctx.setFileAndLine("src/debuggery.rb", position);
    }
    
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked throwables pass through
        // without a throws clause; the return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
