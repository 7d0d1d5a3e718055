/*
 * Defines the Ruby class Timelog as a subclass of Sequel's Model inside a JRuby runtime, with each
 * Ruby method backed by a Java method here. Loading runs __file__, which requires two libraries
 * and then runs class_0$RUBY$Timelog. That class body declares the association, validations and
 * aliases, then binds each Ruby method name to a Java method below through RuntimeHelpers.def.
 * Method bodies reach Ruby behaviour only through indexed slots: the callSites array, the symbol,
 * fixnum and constant caches, and the static byteLists table. These are all filled before any body
 * runs, so every index used in a body must match a slot set up in the constructor or static block.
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

public class timelog extends AbstractScript {
    private final Class clazz;
    public timelog () {
        try {
            this.clazz = Class.forName("src.timelog");
            this.filename = "src/timelog.rb";
            // Each nested setter fills one slot of the 46-entry array with a method name and a
            // call kind. The index given here is the one the bodies pass to getCallSite; for
            // example, slot 15 is duration_in_seconds, used by duration_in_minutes. Functional
            // sites call a method on self, such as require or sprintf. Variable sites are bare
            // names such as original_details. Plain sites have an explicit receiver.
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[46],
                    45, "/"), 44, "at"), 43, "time"), 42, "is_a?"), 41, "private"), 40, "original_details"), 39,
                    "reset"), 38, "original_details"), 37, "ready"), 36, "original_details"), 35, "read_line"), 34, "+"),
                    33, "+"), 32, "original_details"), 31, "mark"), 30, "original_details"), 29, "nil?"), 28,
                    "original_details"), 27, "original_details"), 26, "kind_of?"), 25, "billable"), 24,
                    "original_end_time"), 23, "sql_timestamp_to_time"), 22, "original_start_time"), 21,
                    "sql_timestamp_to_time"), 20, "*"), 19, "duration_in_seconds"), 18, "/"), 17, "sprintf"), 16,
                    "to_f"), 15, "duration_in_seconds"), 14, "/"), 13, "sprintf"), 12, "to_f"), 11, "alias_method"), 10,
                    "alias_method"), 9, "alias_method"), 8, "alias_method"), 7, "validates_presence_of"), 6,
                    "validates_presence_of"), 5, "validates_presence_of"), 4, "validates_presence_of"), 3, "belongs_to"),
                    2, "Model"), 1, "require"), 0, "require");
            // The cache sizes must cover the highest index the bodies use: symbols 0 to 10 in the
            // class body, fixnums 0 (3000) and 1 (1000), and constant slots 0 to 5 for the Sequel,
            // String and Time lookups.
            initSymbols(11);
            initFixnums(2);
            initConstants(6);
        }
        catch (Throwable e) {throw sneakyThrow(e);}
    }
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        // setPosition records the Ruby source file and position before each step, so backtraces
        // and errors point at the matching Ruby statement.
        setPosition(context, 0);
        // The two requires, "category" and then "time", run before the class body, so anything
        // they define is present when Timelog is built.
        this.getCallSite(0).call(context, self, self, runtime.newStringShared(this.getByteList(0)));
        setPosition(context, 2);
        this.getCallSite(1).call(context, self, self, runtime.newStringShared(this.getByteList(1)));
        setPosition(context, 4);
        // The file's result is the class body's result, which is the value of its last def.
        return this.class_0$RUBY$Timelog(context, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$Timelog(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        // The superclass is Sequel's Model: if Sequel is a module it is read as a constant,
        // otherwise the "Model" call site is invoked on Sequel. Each Sequel lookup uses its own
        // constant cache slot (0, 1, 2).
        final RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, RuntimeHelpers.checkIsModule(this.getConstant(context, "Sequel", 0)) instanceof RubyModule ? ((RubyModule)this.getConstant(context, "Sequel", 1)).fastGetConstantFrom("Model") : this.getCallSite(2).call(context, self, this.getConstant(context, "Sequel", 2)));
        // defineOrGetClassUnder reopens Timelog if it already exists with this superclass, so
        // loading twice adds to the same class instead of making a new one.
        final RubyClass timelogClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("Timelog", superClass);
        // This pushes the class scope that the following calls and defs run in; the finally
        // block's postCompiledClass pops it even if a step raises.
        context.preCompiledClass(timelogClass, new String[0]);
        // Clears the new scope's slots to nil, because Ruby locals read before assignment must be
        // nil and not Java null.
        Arrays.fill((currentScope = context.getCurrentScope()).getValues(), nil);
        try {
            setPosition(context, 6);
            // belongs_to :category, then validates_presence_of for text, start_time, end_time and
            // duration_in_seconds, all sent to the class itself.
            this.getCallSite(3).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 0, "category"));
            setPosition(context, 9);
            this.getCallSite(4).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 1, "text"));
            setPosition(context, 10);
            this.getCallSite(5).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 2, "start_time"));
            setPosition(context, 11);
            this.getCallSite(6).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 3, "end_time"));
            setPosition(context, 12);
            this.getCallSite(7).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 4, "duration_in_seconds"));
            setPosition(context, 15);
            // The aliases keep the column readers reachable as original_start_time,
            // original_end_time and original_details. They must run before the defs below replace
            // start_time, end_time and details, or the aliases would point at the wrappers and
            // recurse.
            this.getCallSite(8).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 5, "original_start_time"), this.getSymbol(runtime, 6, "start_time"));
            setPosition(context, 16);
            this.getCallSite(9).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 7, "original_end_time"), this.getSymbol(runtime, 8, "end_time"));
            setPosition(context, 17);
            this.getCallSite(10).call(context, timelogClass, timelogClass, this.getSymbol(runtime, 9, "original_details"), this.getSymbol(runtime, 10, "details"));
            setPosition(context, 19);
            // The symbols are built from byteLists 2 and 3, so this is alias_method(:new_record?,
            // :new?), which makes new_record? answer like new?.
            this.getCallSite(11).call(context, timelogClass, timelogClass, runtime.newSymbol(runtime.newString().append(runtime.newStringShared(this.getByteList(2))).toString()), runtime.newSymbol(runtime.newString().append(runtime.newStringShared(this.getByteList(3))).toString()));
            setPosition(context, 21);
            // Each def binds a Ruby name to the Java method named by the string. The counts must
            // match that method's signature; here that is zero required, optional and rest
            // arguments.
            RuntimeHelpers.def(context, timelogClass, this, "duration_in_minutes", "method__1$RUBY$duration_in_minutes", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 25);
            RuntimeHelpers.def(context, timelogClass, this, "duration_in_hours", "method__2$RUBY$duration_in_hours", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 29);
            RuntimeHelpers.def(context, timelogClass, this, "start_time", "method__3$RUBY$start_time", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 34);
            RuntimeHelpers.def(context, timelogClass, this, "end_time", "method__4$RUBY$end_time", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 39);
            RuntimeHelpers.def(context, timelogClass, this, "billable?", "method__5$RUBY$billable_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 43);
            // details is given a real local named "string", which it reassigns inside its loop.
            RuntimeHelpers.def(context, timelogClass, this, "details", "method__6$RUBY$details", RuntimeHelpers.constructStringArray("string"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 57);
            // A bare private call makes every later def in this class body private, so
            // sql_timestamp_to_time is callable only from inside Timelog instances.
            this.getCallSite(41).call(context, timelogClass, timelogClass);
            setPosition(context, 59);
            // sql_timestamp_to_time is the only def with one required argument (ts). milliseconds
            // is listed as a local because the body assigns it.
            return RuntimeHelpers.def(context, timelogClass, this, "sql_timestamp_to_time", "method__7$RUBY$sql_timestamp_to_time", RuntimeHelpers.constructStringArray("ts", "milliseconds"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        }
        finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = "duration_in_minutes", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$duration_in_minutes(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 22);
        // Computes to_f(sprintf("%0.02f", duration_in_seconds / 60.0)), rounding to two decimals
        // through the string. For example, 150 seconds gives 2.5, then "2.50", then 2.5. Dividing
        // by the float 60.0 keeps whole-second inputs from truncating.
        return this.getCallSite(12).call(context, self, this.getCallSite(13).call(context, self, self, runtime.newStringShared(this.getByteList(4)), this.getCallSite(14).call(context, self, this.getCallSite(15).call(context, self, self), runtime.newFloat(60.0))));
    }
    
    public IRubyObject method__1$RUBY$duration_in_minutes(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        // The array form rejects any argument count other than zero before delegating to the
        // fixed-arity form.
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__1$RUBY$duration_in_minutes(context, self, block);
    }
    
    @JRubyMethod(name = "duration_in_hours", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$duration_in_hours(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 26);
        // Divides by 60.0 * 60.0, which is 3600.0, then rounds through "%0.02f". For example, 5400
        // seconds gives 1.5, and 100 seconds gives 0.0277…, then "0.03", then 0.03.
        return this.getCallSite(16).call(context, self, this.getCallSite(17).call(context, self, self, runtime.newStringShared(this.getByteList(4)), this.getCallSite(18).call(context, self, this.getCallSite(19).call(context, self, self), this.getCallSite(20).call(context, self, runtime.newFloat(60.0), runtime.newFloat(60.0)))));
    }
    
    public IRubyObject method__2$RUBY$duration_in_hours(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__2$RUBY$duration_in_hours(context, self, block);
    }
    
    @JRubyMethod(name = "start_time", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$start_time(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 31);
        // Passes the raw column value from original_start_time through sql_timestamp_to_time, so
        // callers always get a Time or whatever Time.at returns.
        return this.getCallSite(21).call(context, self, self, this.getCallSite(22).call(context, self, self));
    }
    
    public IRubyObject method__3$RUBY$start_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__3$RUBY$start_time(context, self, block);
    }
    
    @JRubyMethod(name = "end_time", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$end_time(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 36);
        // Same conversion as start_time, applied to the original_end_time column value.
        return this.getCallSite(23).call(context, self, self, this.getCallSite(24).call(context, self, self));
    }
    
    public IRubyObject method__4$RUBY$end_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__4$RUBY$end_time(context, self, block);
    }
    
    @JRubyMethod(name = "billable?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$billable_p_(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 40);
        // Returns the billable value unchanged, so the result is whatever that column holds and
        // may be neither true nor false.
        return this.getCallSite(25).call(context, self, self);
    }
    
    public IRubyObject method__5$RUBY$billable_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__5$RUBY$billable_p_(context, self, block);
    }
    
    @JRubyMethod(name = "details", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$details(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 44);
        // When the stored details is already a String, it is returned as is and the reading path
        // below is skipped.
        if (this.getCallSite(26).call(context, self, this.getCallSite(27).call(context, self, self), this.getConstant(context, "String", 3)).isTrue()) {
            return this.getCallSite(28).call(context, self, self);
        }
        setPosition(context, 45);
        // The text collected from the reader starts as an empty string, which is also the result
        // for nil details.
        IRubyObject string = runtime.newStringShared(this.getByteList(5));
        setPosition(context, 46);
        // nil details short-circuits to the empty string before mark is sent, so mark, read_line
        // and reset are never called on nil.
        if (this.getCallSite(29).call(context, self, this.getCallSite(30).call(context, self, self)).isTrue()) {
            return string;
        }
        setPosition(context, 48);
        // Marks the details object with 3000 before reading so that reset, after the loop, can
        // return it to this point for the next caller.
        this.getCallSite(31).call(context, self, this.getCallSite(32).call(context, self, self), this.getFixnum(runtime, 0, 3000));
        setPosition(context, 50);
        // While ready is true, appends each read_line result followed by a newline. For example,
        // two lines "a" and "b" give "a\nb\n". A non-nil, non-String value must answer mark,
        // ready, read_line and reset.
        while (this.getCallSite(37).call(context, self, this.getCallSite(38).call(context, self, self)).isTrue()) {
            setPosition(context, 51);
            string = this.getCallSite(33).call(context, self, string, this.getCallSite(34).call(context, self, this.getCallSite(35).call(context, self, this.getCallSite(36).call(context, self, self)), runtime.newStringShared(this.getByteList(6))));
        }
        // Lets pending thread events, such as a Thread#raise or kill, be handled after the loop
        // finishes.
        context.pollThreadEvents();
        setPosition(context, 53);
        // Rewinds the details object to the marked point so that a second details call can read
        // the same lines again.
        this.getCallSite(39).call(context, self, this.getCallSite(40).call(context, self, self));
        setPosition(context, 54);
        return string;
    }
    
    public IRubyObject method__6$RUBY$details(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.method__6$RUBY$details(context, self, block);
    }
    
    @JRubyMethod(name = "sql_timestamp_to_time", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$sql_timestamp_to_time(final ThreadContext context, final IRubyObject self, IRubyObject ts, final Block block) {
        final Ruby runtime;
        final IRubyObject nil = (runtime = context.getRuntime()).getNil();
        IRubyObject milliseconds = nil;
        setPosition(context, 60);
        // A value that is already a Time is returned unchanged, so this conversion can be applied
        // more than once.
        if (this.getCallSite(42).call(context, self, ts, this.getConstant(context, "Time", 4)).isTrue()) {
            return ts;
        }
        setPosition(context, 61);
        // Otherwise the value's time method must return a millisecond count.
        milliseconds = this.getCallSite(43).call(context, self, ts);
        setPosition(context, 62);
        // Time.at receives milliseconds / 1000. With an Integer count this drops the remainder, so
        // 1500 becomes 1 second and the extra 500 ms is lost.
        return this.getCallSite(44).call(context, self, this.getConstant(context, "Time", 5), this.getCallSite(45).call(context, self, milliseconds, this.getFixnum(runtime, 1, 1000)));
    }
    
    public IRubyObject method__7$RUBY$sql_timestamp_to_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 1, 1);
        return this.method__7$RUBY$sql_timestamp_to_time(context, self, array[0], block);
    }
    
    public IRubyObject class_0$RUBY$Timelog(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.class_0$RUBY$Timelog(context, self, block);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), array, 0, 0);
        return this.__file__(context, self, block);
    }
    
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        try {
            // preLoad and postLoad bracket the file run, and postLoad also runs when loading
            // throws, so the runtime's load state is restored on both paths.
            RuntimeHelpers.preLoad(context, new String[0]);
            final IRubyObject result = this.__file__(context, self, array, block);
            RuntimeHelpers.postLoad(context);
            return result;
        }
        catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Creates a fresh runtime whose ARGV is the command-line arguments, then loads this file with
     * the top-level object as self and no arguments.
     */
    public static void main(final String[] array) {
        final timelog timelog = new timelog();
        final RubyInstanceConfig rubyInstanceConfig = new RubyInstanceConfig();
        rubyInstanceConfig.setArgv(array);
        final Ruby ruby = Ruby.newInstance(rubyInstanceConfig);
        timelog.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(final ThreadContext threadContext, final int n) {
        // The file name is fixed, so every recorded position reports this Ruby file.
        threadContext.setFileAndLine("src/timelog.rb", n);
    }
    
    private static final ByteList getByteList(final int n) {
        // Indexes the static table filled below; an index outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        return timelog.byteLists[n];
    }
    
    /**
     * The unchecked cast lets a checked Throwable leave methods that declare no checked
     * exceptions. It always throws, so the RuntimeException return type exists only so callers can
     * write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    /**
     * Fixed strings used by the bodies: 0 and 1 are the required library names, 2 and 3 are the
     * alias names, 4 is the rounding format, 5 is the empty start text for details, and 6 is the
     * newline appended after each line.
     */
    private static final ByteList[] byteLists;
    
    static {
        (byteLists = new ByteList[7])[4] = ByteList.create("%0.02f");
        timelog.byteLists[3] = ByteList.create("new?");
        timelog.byteLists[1] = ByteList.create("time");
        timelog.byteLists[0] = ByteList.create("category");
        timelog.byteLists[6] = ByteList.create("\n");
        timelog.byteLists[2] = ByteList.create("new_record?");
        timelog.byteLists[5] = ByteList.create("");
    }
}
