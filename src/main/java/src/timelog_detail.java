/*
 * Defines the Ruby class TimelogDetail on a JRuby runtime when loaded. load wraps __file__ in
 * preLoad and postLoad, and __file__ requires "timelog" and then runs the class body. The class
 * body picks the superclass from Sequel, declares belongs_to :timelog, aliases start_time and
 * end_time, and registers five Ruby methods backed by the method__N Java methods of this class.
 * The new start_time and end_time pass the aliased values through sql_timestamp_to_time, and text
 * joins lines read from @text while it reports ready. Call sites, symbols, the fixnum and
 * constants are cached by index in arrays sized in the constructor.
 */
package src;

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
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class timelog_detail extends AbstractScript {
    private final Class scriptClass;
    /**
     * Static, so every instance reads the same strings, filled once in the static initializer and
     * read through getByteList by index.
     */
    private static final ByteList[] byteLists;

    public timelog_detail() {
        super();
        try {
            this.scriptClass = Class.forName("src.timelog_detail");
            this.filename = "src/timelog_detail.rb";
            // Binds twenty call sites, one per method name used below, for example 10 is nil? and
            // 19 is /; every getCallSite(n) relies on the index bound here, so renumbering one
            // entry means updating each getCallSite that uses it.
            this.callSites = this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setVariableCallSite(this.setCallSite(this.setVariableCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(new CallSite[20], 19, "/"), 18, "at"), 17, "time"), 16, "is_a?"), 15, "private"), 14, "ready"), 13, "text"), 12, "read_line"), 11, "+"), 10, "nil?"), 9, "original_end_time"), 8, "sql_timestamp_to_time"), 7, "original_start_time"), 6, "sql_timestamp_to_time"), 5, "new?"), 4, "alias_method"), 3, "alias_method"), 2, "belongs_to"), 1, "Model"), 0, "require");
            // Cache sizes must cover the highest index used: symbols 0 to 4 in the class body,
            // fixnum 0 for 1000, and constant slots 0 to 4 for the Sequel and Time lookups.
            this.initSymbols(5);
            this.initFixnums(1);
            this.initConstants(5);
        }
        catch (final Throwable t) {
            // Any failure during setup, including checked exceptions, escapes unwrapped through
            // rethrow.
            throw rethrow(t);
        }
    }

    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = threadContext.getRuntime()).getNil();
        this.setPosition(threadContext, 0);
        // Requires "timelog" before the class body runs, because the class body's
        // belongs_to :timelog follows it.
        this.getCallSite(0).call(threadContext, self, self, runtime.newStringShared(getByteList(0)));
        this.setPosition(threadContext, 2);
        // The class body's value, the result of its last def, becomes the result of __file__ and
        // so of load.
        return this.class_0$RUBY$TimelogDetail(threadContext, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$TimelogDetail(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        // If the Sequel constant is a module, the superclass is its Model constant; otherwise
        // Model is called as a method on Sequel and its result is used, each lookup using its own
        // constant cache slot, 0 to 2.
        final RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime,
                RuntimeHelpers.checkIsModule(this.getConstant(context, "Sequel", 0)) instanceof RubyModule
                ? ((RubyModule) this.getConstant(context, "Sequel", 1)).fastGetConstantFrom("Model")
                : this.getCallSite(1).call(context, self, this.getConstant(context, "Sequel", 2)));
        final RubyClass rubyClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("TimelogDetail", superClass);
        // preCompiledClass sets up the frame and scope for the class body, and the finally block
        // undoes it with postCompiledClass even when a step throws.
        context.preCompiledClass(rubyClass, new String[0]);
        final DynamicScope classScope = context.getCurrentScope();
        // Local variable slots start as Ruby nil rather than Java null.
        Arrays.fill(classScope.getValues(), nil);
        try {
            this.setPosition(context, 3);
            // Class-level calls pass rubyClass as both caller and receiver, the same as calling
            // them bare inside the class body.
            this.getCallSite(2).call(context, rubyClass, rubyClass, this.getSymbol(runtime, 0, "timelog"));
            this.setPosition(context, 5);
            // The aliases copy start_time and end_time as they are now, before the def calls below
            // replace them; run afterwards, original_start_time would name the new start_time,
            // which calls original_start_time and so recurses without end.
            this.getCallSite(3).call(context, rubyClass, rubyClass, this.getSymbol(runtime, 1, "original_start_time"), this.getSymbol(runtime, 2, "start_time"));
            this.setPosition(context, 6);
            this.getCallSite(4).call(context, rubyClass, rubyClass, this.getSymbol(runtime, 3, "original_end_time"), this.getSymbol(runtime, 4, "end_time"));
            this.setPosition(context, 8);
            // The body is found through the Java method name string given here, so renaming a
            // method__N method needs this string changed too.
            RuntimeHelpers.def(context, rubyClass, this, "new_record?", "method__1$RUBY$new_record_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            this.setPosition(context, 12);
            RuntimeHelpers.def(context, rubyClass, this, "start_time", "method__2$RUBY$start_time", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            this.setPosition(context, 17);
            RuntimeHelpers.def(context, rubyClass, this, "end_time", "method__3$RUBY$end_time", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            this.setPosition(context, 22);
            RuntimeHelpers.def(context, rubyClass, this, "text", "method__4$RUBY$text", RuntimeHelpers.constructStringArray("string"), 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            this.setPosition(context, 32);
            // private with no arguments makes the later definitions in this class body private, so
            // sql_timestamp_to_time can only be called without an explicit receiver, as start_time
            // and end_time do.
            this.getCallSite(15).call(context, rubyClass, rubyClass);
            this.setPosition(context, 34);
            // sql_timestamp_to_time is declared with the argument ts and the local milliseconds.
            return RuntimeHelpers.def(context, rubyClass, this, "sql_timestamp_to_time", "method__5$RUBY$sql_timestamp_to_time", RuntimeHelpers.constructStringArray("ts", "milliseconds"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        }
        finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = "new_record?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$new_record_p_(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby ruby;
        final IRubyObject nil = (ruby = threadContext.getRuntime()).getNil();
        this.setPosition(threadContext, 9);
        // Delegates to new? on the same record.
        return this.getCallSite(5).call(threadContext, self, self);
    }
    
    public IRubyObject method__1$RUBY$new_record_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        // checkArgumentCount raises a Ruby ArgumentError unless exactly zero arguments were
        // passed, then the fixed-arity body runs.
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__1$RUBY$new_record_p_(context, self, block);
    }

    @JRubyMethod(name = "start_time", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$start_time(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby ruby;
        final IRubyObject nil = (ruby = threadContext.getRuntime()).getNil();
        this.setPosition(threadContext, 14);
        // Reads the aliased original_start_time value and converts it; a value that is already a
        // Time comes back unchanged.
        return this.getCallSite(6).call(threadContext, self, self, this.getCallSite(7).call(threadContext, self, self));
    }
    
    public IRubyObject method__2$RUBY$start_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__2$RUBY$start_time(context, self, block);
    }

    @JRubyMethod(name = "end_time", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$end_time(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby ruby;
        final IRubyObject nil = (ruby = threadContext.getRuntime()).getNil();
        this.setPosition(threadContext, 19);
        // Works like start_time but on original_end_time.
        return this.getCallSite(8).call(threadContext, self, self, this.getCallSite(9).call(threadContext, self, self));
    }
    
    public IRubyObject method__3$RUBY$end_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__3$RUBY$end_time(context, self, block);
    }

    @JRubyMethod(name = "text", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$text(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        this.setPosition(context, 23);
        // When @text is nil, returns at once without entering the read loop.
        if (this.getCallSite(10).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@text")).isTrue()) {
            return runtime.newStringShared(getByteList(1));
        }
        this.setPosition(context, 25);
        IRubyObject string = runtime.newStringShared(getByteList(1));
        this.setPosition(context, 26);
        // Append lines from @text while it has more to read
        while (this.getCallSite(14).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@text")).isTrue()) {
            this.setPosition(context, 27);
            // Ruby's + returns a new string each pass, so the shared empty string made above is
            // never modified in place.
            string = this.getCallSite(11).call(context, self, string, this.getCallSite(12).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@text")));
        }
        // Checks for pending cross-thread events once the loop ends.
        context.pollThreadEvents();
        this.setPosition(context, 29);
        // Example: if @text is ready twice and read_line yields "a" then "b", the result is the
        // starting string followed by "a" and "b".
        return string;
    }
    
    public IRubyObject method__4$RUBY$text(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__4$RUBY$text(context, self, block);
    }

    @JRubyMethod(name = "sql_timestamp_to_time", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$sql_timestamp_to_time(final ThreadContext context, final IRubyObject self, final IRubyObject ts, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        this.setPosition(context, 35);
        // A Time argument is returned as is, so calling this on its own result gives that result
        // back.
        if (this.getCallSite(16).call(context, self, ts, this.getConstant(context, "Time", 3)).isTrue()) {
            return ts;
        }
        this.setPosition(context, 36);
        // Any other value must respond to time; its result is divided by 1000 before Time.at reads
        // it as seconds.
        final IRubyObject milliseconds = this.getCallSite(17).call(context, self, ts);
        this.setPosition(context, 37);
        // Example: a time of 1500 is divided by the cached fixnum 1000; with Integer operands /
        // truncates, giving Time.at(1) and losing the 500, while a Float 1500.0 gives
        // Time.at(1.5).
        return this.getCallSite(18).call(context, self, this.getConstant(context, "Time", 4), this.getCallSite(19).call(context, self, milliseconds, this.getFixnum(runtime, 0, 1000)));
    }
    
    public IRubyObject method__5$RUBY$sql_timestamp_to_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 1, 1);
        // Passes the single checked argument on as ts.
        return this.method__5$RUBY$sql_timestamp_to_time(context, self, array[0], block);
    }

    public IRubyObject class_0$RUBY$TimelogDetail(final ThreadContext context, final IRubyObject recv, final IRubyObject[] array, final Block block) {
        // Only zero arguments are accepted.
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.class_0$RUBY$TimelogDetail(context, recv, block);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject recv, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.__file__(context, recv, block);
    }
    
    /**
     * Runs the script body between preLoad and postLoad; postLoad runs on both the normal and the
     * failing path, and the throwable is rethrown unchanged.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            final IRubyObject result = this.__file__(context, self, array, block);
            RuntimeHelpers.postLoad(context);
            return result;
        }
        catch (final Throwable e) {
            RuntimeHelpers.postLoad(context);
            throw e;
        }
    }
    
    public static void main(final String[] s) {
        // Standalone entry: builds a new runtime whose ARGV is the command-line arguments, then
        // loads the script with the runtime's top-level self as receiver and no block.
        final timelog_detail timelogDetail = new timelog_detail();
        final RubyInstanceConfig rubyInstanceConfig;
        (rubyInstanceConfig = new RubyInstanceConfig()).setArgv(s);
        final Ruby ruby;
        final IRubyObject topSelf = (ruby = Ruby.newInstance(rubyInstanceConfig)).getTopSelf();
        timelogDetail.load(ruby.getCurrentContext(), topSelf, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Records the Ruby file and line the runtime shows in backtraces and error messages.
     */
    private static void setPosition(final ThreadContext threadContext, final int line) {
        threadContext.setFileAndLine("src/timelog_detail.rb", line);
    }
    
    private static final ByteList getByteList(final int n) {
        return timelog_detail.byteLists[n];
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails here; the RuntimeException
        // return type only lets callers write throw rethrow(t) so Java sees that branch end.
        throw (T) thrown;
    }
    
    static {
        (byteLists = new ByteList[2])[0] = ByteList.create("timelog");
        timelog_detail.byteLists[1] = ByteList.create("");
    }
}
