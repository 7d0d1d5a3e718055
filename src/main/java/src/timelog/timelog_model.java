/*
 * Builds the Ruby class TimelogModel. __file__ requires "category", "timelog_base_model" and
 * "debuggery", then the class body declares accessors, mixes in HCS::Debuggery and binds Ruby
 * method names to the Java methods below. An instance holds one time-log entry being edited, with
 * start and end times and a queue of [start, end] pairs. initialize seeds fields from the ten
 * newest Timelog records, add_to_queue and interval_queue= derive the times from the queue, and
 * save persists a Timelog and trims the queue. Each Ruby-callable method also has an IRubyObject[]
 * form that checks the argument count and delegates.
 */
package src.timelog;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class timelog_model extends AbstractScript {

    /**
     * Set once in the constructor to this class, looked up by its own fully qualified name.
     */
    private final Class clazz;

    /**
     * Block bodies for the two Ruby blocks in this script, the map over messages and the reject!
     * over intervals. Each is built on first use by getMessageClosure or getIntervalClosure and
     * then reused for every later call.
     */
    private BlockBody messageClosure;
    private BlockBody intervalClosure;
    /**
     * Literal strings used by the methods, fetched by index through getByteList and wrapped into
     * Ruby strings with newStringShared at each use.
     */
    private static final ByteList[] byteLists = new ByteList[11];
    static {
        // Entries are assigned out of index order, but each index has one fixed use. 0 to 2 are
        // the required file names, 3 is the initial @details, 4 is the default @message and 5 is
        // the creation log line. 6 to 9 are the log and raise texts for nil times, and 10 is the
        // add_to_queue message.
        byteLists[10] = ByteList.create("add_to_queue is setting nils on time fields");
        byteLists[9] = ByteList.create("Cannot set end_time to nil");
        byteLists[7] = ByteList.create("Cannot set start_time to nil");
        byteLists[0] = ByteList.create("category");
        byteLists[6] = ByteList.create(" Cannot set start_time to nil, called  ");
        byteLists[4] = ByteList.create("Worked on ");
        byteLists[1] = ByteList.create("timelog_base_model");
        byteLists[8] = ByteList.create(" Cannot set end_time to nil, called  ");
        byteLists[5] = ByteList.create("Created TimelogModel!");
        byteLists[3] = ByteList.create("");
        byteLists[2] = ByteList.create("debuggery");
    }

    /**
     * Sets up the per-script lookup tables before any Ruby method runs, so load and every bound
     * method depend on this having completed. A failure here is rethrown unchanged through
     * rethrow.
     */
    public timelog_model() {
        try{
            clazz = Class.forName("src.timelog.timelog_model");
            filename = "src/timelog/timelog_model.rb";
        // Fills 69 call-site slots. The outermost call sets slot 0 ("require") and the innermost
        // sets slot 68 ("first"). Every getCallSite(n) below relies on slot n holding the name set
        // here, so adding or removing a call means renumbering both sides.
        callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[69], 68, "first"), 67, "<"), 66, "reject!"), 65, "clear"), 64, "size"), 63, "=="), 62, "private"), 61, "clear_all_entries_up_to_current_entry"), 60, "id"), 59, "update_next_log_time"), 58, "update_existing_log_or_save"), 57, "find"), 56, "duration_in_seconds"), 55, "strip"), 54, "new"), 53, "raise"), 52, "nil?"), 51, "nil?"), 50, "error"), 49, "nil?"), 48, "nil?"), 47, "first"), 46, "last"), 45, "first"), 44, "first"), 43, "<<"), 42, "first"), 41, "last"), 40, "first"), 39, "last"), 38, "first"), 37, "first"), 36, "first"), 35, "first"), 34, "empty?"), 33, "nil?"), 32, "raise"), 31, "nil?"), 30, "caller_method_name"), 29, "info"), 28, "nil?"), 27, "raise"), 26, "nil?"), 25, "caller_method_name"), 24, "info"), 23, "nil?"), 22, "info"), 21, "first"), 20, "category"), 19, "name"), 18, "selected_category="), 17, "selected_category="), 16, "first"), 15, "text"), 14, "map"), 13, "size"), 12, ">"), 11, "desc"), 10, "dataset"), 9, "limit"), 8, "order"), 7, "all"), 6, "extend"), 5, "Debuggery"), 4, "include"), 3, "attr_accessor"), 2, "require"), 1, "require"), 0, "require");
            // Slot counts must cover the highest index used. Symbols 0 to 17, one fixnum (the 10
            // passed to limit), and constant lookups 0 to 10.
            initSymbols(18);
            initFixnums(1);
            initConstants(11);
        }
        catch(Throwable t) { throw rethrow(t); }
    }

    /**
     * Top-level body of the script. It runs the three requires in order, since the class body and
     * its methods use constants that those files are expected to provide, then evaluates the class
     * definition and returns its result.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 2);
        getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 4);
        return class_0$RUBY$TimelogModel(context, self, org.jruby.runtime.Block.NULL_BLOCK);
    }

    /**
     * Opens the TimelogModel class and runs its body with self set to the class. The return value
     * is that of the last def, for clear_all_entries_up_to_current_entry.
     */
    public IRubyObject class_0$RUBY$TimelogModel(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); DynamicScope currentScope;
        // Reopens an existing TimelogModel in the current namespace or creates it, with no
        // superclass given.
        RubyClass timelogModelClass = org.jruby.javasupport.util.RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("TimelogModel", null);
        // Pushes the class frame that the defs below attach to. The finally at the end pops it
        // even when the body raises.
        context.preCompiledClass(timelogModelClass, new String[0]);
        currentScope = context.getCurrentScope();
        java.util.Arrays.fill(currentScope.getValues(), nil);
        try{

            setPosition(context, 5);
            // Generates readers and writers for nine attributes. The start_time, start_time=,
            // end_time and end_time= defined further down come later, so they replace the
            // generated versions.
            getCallSite(3).call(context, timelogModelClass, timelogModelClass, new IRubyObject[] {getSymbol(runtime, 0, "message"), getSymbol(runtime, 1, "previous_messages"), getSymbol(runtime, 2, "details"), getSymbol(runtime, 3, "categories"), getSymbol(runtime, 4, "selected_category"), getSymbol(runtime, 5, "billable"), getSymbol(runtime, 6, "start_time"), getSymbol(runtime, 7, "end_time"), getSymbol(runtime, 8, "end_time_select")});
            setPosition(context, 7);
            // Resolves HCS::Debuggery. If HCS is a module the constant is read from it; otherwise
            // Debuggery is called as a method on HCS. The result is passed to include.
            getCallSite(4).call(context, timelogModelClass, timelogModelClass, org.jruby.javasupport.util.RuntimeHelpers.checkIsModule(getConstant(context, "HCS", 0)) instanceof RubyModule ?((RubyModule)getConstant(context, "HCS", 1)).fastGetConstantFrom("Debuggery") : getCallSite(5).call(context, timelogModelClass, getConstant(context, "HCS", 2)));
            setPosition(context, 9);

            // Each def binds a Ruby name to the Java method named in the string. The required and
            // optional counts and the -1 (no rest argument) must agree with that Java method's
            // parameters. FRAME_AND_SCOPE is used where the method keeps locals or a block needs
            // them.
            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "initialize", "method__1$RUBY$initialize", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("messages"), 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 34);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "start_time=", "method__2$RUBY$start_time_equal_", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("t"), 1, 1, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 42);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "end_time=", "method__3$RUBY$end_time_equal_", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("t"), 1, 1, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 50);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "start_time", "method__4$RUBY$start_time", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
            setPosition(context, 55);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "end_time", "method__5$RUBY$end_time", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
            setPosition(context, 59);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "interval_queue", "method__6$RUBY$interval_queue", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
            setPosition(context, 63);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "interval_queue=", "method__7$RUBY$interval_queue_equal_", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("iq"), 1, 1, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 72);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "add_to_queue", "method__8$RUBY$add_to_queue", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("start_time", "end_time"), 2, 2, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 81);

            org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "save", "method__9$RUBY$save", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("log"), 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 104);
            // Calls private with no arguments, so only the def after it,
            // clear_all_entries_up_to_current_entry, becomes private. It is then callable only as
            // save does, without an explicit receiver.
            getCallSite(62).call(context, timelogModelClass, timelogModelClass);
            setPosition(context, 105);
                return org.jruby.javasupport.util.RuntimeHelpers.def(context, timelogModelClass, this, "clear_all_entries_up_to_current_entry", "method__10$RUBY$clear_all_entries_up_to_current_entry", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_SCOPE);
        } finally {context.postCompiledClass();}
    }

    /**
     * Ruby initialize, taking no arguments. It mixes TimelogBaseModel into this one object, then
     * fills the editing fields either from recent Timelog rows or from defaults. Finally it resets
     * the times, ensures a queue exists and logs the creation, returning the value of that log
     * call.
     */
    @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); DynamicScope currentScope = context.getCurrentScope();
        java.util.Arrays.fill(currentScope.getValues(), nil);
        setPosition(context, 10);
        // extend works on this instance only, so other objects of the class do not gain
        // TimelogBaseModel's methods.
        getCallSite(6).call(context, self, self, getConstant(context, "TimelogBaseModel", 3));
        setPosition(context, 11);
        RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(3)), self, "@details");
        setPosition(context, 12);
        // Starts with an empty Hash.
        RuntimeHelpers.setInstanceVariable(RubyHash.newHash(runtime), self, "@categories");
        // The query result is kept in the method's only local, messages (scope slot zero). The two
        // branches below and the category lookup read it from there.
        setPosition(context, 14);
        // the ten most recent logs, ordered by end_time descending
        currentScope.setValueZeroDepthZero(getCallSite(7).call(context, self, getCallSite(8).call(context, self, getCallSite(9).call(context, self, getCallSite(10).call(context, self, getConstant(context, "Timelog", 4)), getFixnum(runtime, 0, 10)), getCallSite(11).call(context, self, getSymbol(runtime, 9, "end_time")))));
        setPosition(context, 16);
        // Branches on messages.size > 0, comparing against the runtime's cached zero fixnum.
        if((getCallSite(12).call(context, self, getCallSite(13).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)), RubyFixnum.zero(runtime))).isTrue()) {
            setPosition(context, 17);
            // @previous_messages becomes messages.map { |message| message.text }. Because the
            // query is newest first, index 0 is the newest text, and the next line copies it into
            // @message.
            RuntimeHelpers.setInstanceVariable(getCallSite(14).callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, self, getMessageClosure(context))), self, "@previous_messages");
            setPosition(context, 18);
            RuntimeHelpers.setInstanceVariable(getCallSite(16).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@previous_messages")), self, "@message");
            setPosition(context, 19);
            // Assigns through the selected_category= writer with messages.first.category.name.
            // Both candidate call sites hold "selected_category=". It needs the newest record to
            // have a category; a nil category would make name fail.
            RuntimeHelpers.doAttrAsgn(self, self != self ? getCallSite(17) : getCallSite(18), getCallSite(19).call(context, self, getCallSite(20).call(context, self, getCallSite(21).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)))), context, self);
        } else {
            setPosition(context, 21);
            // With no stored logs, the fields fall back to an empty history, the default message
            // text, no category and non-billable.
            RuntimeHelpers.setInstanceVariable(runtime.newArray(), self, "@previous_messages");
            setPosition(context, 22);
            RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(4)), self, "@message");
            setPosition(context, 23);
            context.pollThreadEvents();
            RuntimeHelpers.setInstanceVariable(nil, self, "@category");
            setPosition(context, 24);
            RubyBoolean falseValue = runtime.getFalse(); context.pollThreadEvents();
            RuntimeHelpers.setInstanceVariable(falseValue, self, "@billable");
        }
        setPosition(context, 27);
        context.pollThreadEvents();
        // The times are cleared after either branch. As a result, later defined? checks for
        // @start_time and @end_time find them defined, and the ||= logic in interval_queue= tests
        // their truth instead.
        RuntimeHelpers.setInstanceVariable(nil, self, "@start_time");
        setPosition(context, 28);
        context.pollThreadEvents();
        RuntimeHelpers.setInstanceVariable(nil, self, "@end_time");
        setPosition(context, 29);
        context.pollThreadEvents();
        RuntimeHelpers.setInstanceVariable(nil, self, "@end_time_select");
        setPosition(context, 30);
        // @interval_queue ||= []
        if((ensure_1$RUBY$__ensure__(context, self, block)) == null) {
            RuntimeHelpers.setInstanceVariable(runtime.newArray(), self, "@interval_queue");
        } else {
            // When @interval_queue already exists and is truthy it is kept. When it is nil or
            // false a new Array replaces it, so add_to_queue can always append after initialize.
            if((RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue")).isTrue()) {
            } else {
                RuntimeHelpers.setInstanceVariable(runtime.newArray(), self, "@interval_queue");
            }
        }
        context.pollThreadEvents();
        setPosition(context, 31);
        // The creation message goes to LOGGER.info, and its return value becomes the return value
        // of initialize.
        return getCallSite(22).call(context, self, getConstant(context, "LOGGER", 5), runtime.newStringShared(getByteList(5)));
    }

    /**
     * Body of the map block. It receives one record as message and returns message.text.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject message) {
        // A redo inside the block restarts the body through this loop. Any other exit returns or
        // propagates.
        while(true) {
            try {
                setPosition(context, 17);

                return getCallSite(15).call(context, self, message);
            } catch(org.jruby.exceptions.JumpException.RedoJump rj) {}
        }
    }

    /**
     * Builds the block body for block_0 on first call, with arity 1 and a parameter named
     * "message", caches it in messageClosure and returns the cached one afterwards.
     */
    private BlockBody getMessageClosure(ThreadContext context) {
        BlockBody b;
        b = messageClosure;
        if(b == null) {
            
            b = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("message"), false, BlockBody.ARRAY, true);
            messageClosure = b; 
        }
        return b;
    }

    // defined?(@interval_queue)
    public String ensure_1$RUBY$__ensure__(ThreadContext context, IRubyObject self, Block block) {
        // Returns null when @interval_queue has never been set and "instance-variable" otherwise;
        // callers test only for null. The within-defined flag is switched on for the check and
        // reset in finally even if the lookup throws.
        try{
            context.setWithinDefined(true);
            return !(self.getInstanceVariables().fastHasInstanceVariable("@interval_queue")) ? null : "instance-variable";
        } finally {context.setWithinDefined(false);}
    }
    /**
     * Entry used with an argument array. It rejects any arguments, since initialize takes none,
     * then runs the fixed-arity form.
     */
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return method__1$RUBY$initialize(context, self, block);
    }

    @JRubyMethod(name = "start_time=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$start_time_equal_(ThreadContext context, IRubyObject self, IRubyObject t, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 35);
        if((getCallSite(23).call(context, self, t)).isTrue()) {
            getCallSite(24).call(context, self, getConstant(context, "LOGGER", 6), runtime.newString().append(runtime.newStringShared(getByteList(6))).append(getCallSite(25).call(context, self, self).asString()));
        }
        setPosition(context, 36);
        // Reached only after logging. Because raise leaves the method, @start_time keeps its old
        // value when t is nil.
        if((getCallSite(26).call(context, self, t)).isTrue()) {
            getCallSite(27).call(context, self, self, runtime.newStringShared(getByteList(7)));
        }
        setPosition(context, 38);
        return RuntimeHelpers.setInstanceVariable(t, self, "@start_time");
    }
    /**
     * Array entry requiring exactly one argument, passed on as t.
     */
    public IRubyObject method__2$RUBY$start_time_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        IRubyObject t;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 1, 1);
        t = args[0];
        return method__2$RUBY$start_time_equal_(context, self, t, block);
    }

    @JRubyMethod(name = "end_time=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$end_time_equal_(ThreadContext context, IRubyObject self, IRubyObject t, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 43);
        if((getCallSite(28).call(context, self, t)).isTrue()) {
            getCallSite(29).call(context, self, getConstant(context, "LOGGER", 7), runtime.newString().append(runtime.newStringShared(getByteList(8))).append(getCallSite(30).call(context, self, self).asString()));
        }
        setPosition(context, 44);
        if((getCallSite(31).call(context, self, t)).isTrue()) {
            getCallSite(32).call(context, self, self, runtime.newStringShared(getByteList(9)));
        }
        setPosition(context, 45);
        return RuntimeHelpers.setInstanceVariable(t, self, "@end_time");
    }
    /**
     * Array entry requiring exactly one argument.
     */
    public IRubyObject method__3$RUBY$end_time_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        IRubyObject t;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 1, 1);
        t = args[0];
        return method__3$RUBY$end_time_equal_(context, self, t, block);
    }

    @JRubyMethod(name = "start_time", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$start_time(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 51);
        return RuntimeHelpers.getInstanceVariable(self, runtime, "@start_time");
    }
    public IRubyObject method__4$RUBY$start_time(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return method__4$RUBY$start_time(context, self, block);
    }

    @JRubyMethod(name = "end_time", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$end_time(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 56);
        return RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time");
    }
    public IRubyObject method__5$RUBY$end_time(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return method__5$RUBY$end_time(context, self, block);
    }

    /**
     * Returns the queue object itself, not a copy, so changes made by the caller change this
     * model's queue.
     */
    @JRubyMethod(name = "interval_queue", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$interval_queue(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 60);
        return RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue");
    }
    public IRubyObject method__6$RUBY$interval_queue(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return method__6$RUBY$interval_queue(context, self, block);
    }

    @JRubyMethod(name = "interval_queue=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$interval_queue_equal_(ThreadContext context, IRubyObject self, IRubyObject iq, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); DynamicScope currentScope = context.getCurrentScope();
        java.util.Arrays.fill(currentScope.getValues(), nil);
        // The argument is held in scope slot zero before being stored, so any value is accepted,
        // nil included.
        currentScope.setValueZeroDepthZero(iq);
        setPosition(context, 64);
        RuntimeHelpers.setInstanceVariable(currentScope.getValueZeroDepthZeroOrNil(nil), self, "@interval_queue");
        setPosition(context, 65);
        // nothing more to do when the queue is nil or empty
        IRubyObject queueMissing; if(!((queueMissing = getCallSite(33).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"))).isTrue())) queueMissing = getCallSite(34).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"));
        // The test short-circuits on nil?, so empty? is only called on a non-nil queue.
        if((queueMissing).isTrue()) {
            return nil;
        } else {
            setPosition(context, 66);
            // @start_time ||= @interval_queue.first.first
            if((ensure_2$RUBY$__ensure__(context, self, block)) == null) {
                RuntimeHelpers.setInstanceVariable(getCallSite(35).call(context, self, getCallSite(36).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"))), self, "@start_time");
            } else {
                // After initialize @start_time is defined but nil, so this branch applies. For
                // example, queue [[t1, t2], [t3, t4]] with both times nil gives @start_time t1 and
                // then @end_time t2, both from the first pair.
                if((RuntimeHelpers.getInstanceVariable(self, runtime, "@start_time")).isTrue()) {
                } else {
                    RuntimeHelpers.setInstanceVariable(getCallSite(37).call(context, self, getCallSite(38).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"))), self, "@start_time");
                }
            }
            context.pollThreadEvents();
            setPosition(context, 67);
            // @end_time ||= @interval_queue.first.last
            if((ensure_3$RUBY$__ensure__(context, self, block)) == null) {
                return RuntimeHelpers.setInstanceVariable(getCallSite(39).call(context, self, getCallSite(40).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"))), self, "@end_time");
            } else {
                // An existing truthy @end_time is returned as is, even if it does not match the
                // queue.
                IRubyObject endTime = RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time");
                if((endTime).isTrue()) {
                    return endTime;
                } else {
                    return RuntimeHelpers.setInstanceVariable(getCallSite(41).call(context, self, getCallSite(42).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"))), self, "@end_time");
                }
            }
        }
    }

    // defined?(@start_time)
    public String ensure_2$RUBY$__ensure__(ThreadContext context, IRubyObject self, Block block) {
        // Same defined? check as for the queue, here for @start_time. It returns null only if the
        // variable was never assigned.
        try{
            context.setWithinDefined(true);
            return !(self.getInstanceVariables().fastHasInstanceVariable("@start_time")) ? null : "instance-variable";
        } finally {context.setWithinDefined(false);}
    }

    // defined?(@end_time)
    public String ensure_3$RUBY$__ensure__(ThreadContext context, IRubyObject self, Block block) {
        // Same defined? check for @end_time.
        try{
            context.setWithinDefined(true);
            return !(self.getInstanceVariables().fastHasInstanceVariable("@end_time")) ? null : "instance-variable";
        } finally {context.setWithinDefined(false);}
    }

    /**
     * Array entry requiring exactly one argument, passed on as iq.
     */
    public IRubyObject method__7$RUBY$interval_queue_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        IRubyObject iq;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 1, 1);
        iq = args[0];
        return method__7$RUBY$interval_queue_equal_(context, self, iq, block);
    }

    @JRubyMethod(name = "add_to_queue", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$add_to_queue(ThreadContext context, IRubyObject self, IRubyObject start_time, IRubyObject end_time, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 73);
        // The pair goes in before any check, so it stays queued even when the method later raises.
        getCallSite(43).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"), RubyArray.newArrayNoCopy(runtime, new IRubyObject[] {start_time, end_time}));
        setPosition(context, 74);
        // The ivars are assigned directly rather than through the writers, so no nil check happens
        // here. For example, queue [[a, b]] plus add_to_queue(c, d) gives @start_time a and
        // @end_time d.
        RuntimeHelpers.setInstanceVariable(getCallSite(44).call(context, self, getCallSite(45).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"))), self, "@start_time");
        setPosition(context, 75);
        RuntimeHelpers.setInstanceVariable(getCallSite(46).call(context, self, getCallSite(47).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"))), self, "@end_time");
        setPosition(context, 77);
        // Logs through LOGGER.error when either derived time is nil.
        IRubyObject timesMissing; if(!((timesMissing = getCallSite(48).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@start_time"))).isTrue())) timesMissing = getCallSite(49).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time"));
        if((timesMissing).isTrue()) {
            getCallSite(50).call(context, self, getConstant(context, "LOGGER", 8), runtime.newStringShared(getByteList(10)));
        }
        setPosition(context, 78);
        // Checks the same condition again and raises the same text. Otherwise it returns nil. On a
        // raise the nil times have already been stored.
        IRubyObject timesStillMissing; if(!((timesStillMissing = getCallSite(51).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@start_time"))).isTrue())) timesStillMissing = getCallSite(52).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time"));
        if((timesStillMissing).isTrue()) {
            return getCallSite(53).call(context, self, self, runtime.newStringShared(getByteList(10)));
        } else {
            return nil;
        }
    }
    /**
     * Array entry requiring exactly two arguments, in start, end order.
     */
    public IRubyObject method__8$RUBY$add_to_queue(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        IRubyObject start_time;IRubyObject end_time;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 2, 2);
        start_time = args[0];
        end_time = args[1];
        return method__8$RUBY$add_to_queue(context, self, start_time, end_time, block);
    }

    /**
     * Builds a Timelog from the current fields and hands it to update_existing_log_or_save. That
     * method's result is then used: its id goes to update_next_log_time. Last, the queue is
     * trimmed, and the value of that trim is returned.
     */
    @JRubyMethod(name = "save", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$save(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 82);
        CallSite newCall = getCallSite(54);
        IRubyObject timelogConstant = getConstant(context, "Timelog", 9);
        RubyHash attributes = RubyHash.newHash(runtime);
        // Hash keys are inserted in this order, and the values are evaluated in the same order.
        // @message is stripped, so it must be a string-like object.
        attributes.fastASet(getSymbol(runtime, 10, "text"), getCallSite(55).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@message")));
        attributes.fastASet(getSymbol(runtime, 11, "start_time"), RuntimeHelpers.getInstanceVariable(self, runtime, "@start_time"));
        attributes.fastASet(getSymbol(runtime, 12, "end_time"), RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time"));
        // duration_in_seconds is called on self with no arguments and is not defined in this class
        // body.
        attributes.fastASet(getSymbol(runtime, 13, "duration_in_seconds"), getCallSite(56).call(context, self, self));
        attributes.fastASet(getSymbol(runtime, 14, "billable"), RuntimeHelpers.getInstanceVariable(self, runtime, "@billable"));
        // Looks up the Category whose name equals @selected_category, via Category.find(name:
        // ...). Whatever find returns, including nil, is stored under :category.
        attributes.fastASet(getSymbol(runtime, 15, "category"), getCallSite(57).call(context, self, getConstant(context, "Category", 10), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 16, "name"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category"))));
        attributes.fastASet(getSymbol(runtime, 17, "details"), RuntimeHelpers.getInstanceVariable(self, runtime, "@details"));
        // Only Timelog.new is called here; persisting is left to update_existing_log_or_save.
        IRubyObject log = newCall.call(context, self, timelogConstant, attributes);
        setPosition(context, 90);
        // log is replaced by the returned object, so the id read next comes from that result
        // rather than the unsaved instance.
        log = getCallSite(58).call(context, self, self, log);
        setPosition(context, 100);
        getCallSite(59).call(context, self, self, getCallSite(60).call(context, self, log));
        setPosition(context, 101);
            // Runs after the save steps, so a failure there leaves the queue untrimmed.
            return getCallSite(61).call(context, self, self);
    }
    public IRubyObject method__9$RUBY$save(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return method__9$RUBY$save(context, self, block);
    }

    @JRubyMethod(name = "clear_all_entries_up_to_current_entry", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$clear_all_entries_up_to_current_entry(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 106);
        // Compares 1 == size, with the literal as receiver.
        if((getCallSite(63).call(context, self, RubyFixnum.one(runtime), getCallSite(64).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue")))).isTrue()) {
            setPosition(context, 107);
            return getCallSite(65).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"));
        } else {
            setPosition(context, 109);
            // For example, with @end_time 10:00 and queue [[9:00, 9:30], [9:30, 10:00], [10:00,
            // 10:15]], the first two pairs start earlier and are removed, leaving [[10:00,
            // 10:15]].
            return getCallSite(66).callIter(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@interval_queue"), RuntimeHelpers.createBlock(context, self, getIntervalClosure(context)));
        }
    }

    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject interval) {
        Ruby runtime = context.getRuntime();
        while(true) {
            try {
                setPosition(context, 114);

                return getCallSite(67).call(context, self, getCallSite(68).call(context, self, interval), RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time"));
            } catch(org.jruby.exceptions.JumpException.RedoJump rj) {}
        }
    }

    /**
     * Builds the block body for block_1 on first call, with arity 1 and a parameter named
     * "interval", and caches it in intervalClosure.
     */
    private BlockBody getIntervalClosure(ThreadContext context) {
        BlockBody b;
        b = intervalClosure;
        if(b == null) {
            
            b = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("interval"), false, BlockBody.ARRAY, true);
            intervalClosure = b; 
        }
        return b;
    }
    /**
     * Array entry that rejects any arguments.
     */
    public IRubyObject method__10$RUBY$clear_all_entries_up_to_current_entry(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return method__10$RUBY$clear_all_entries_up_to_current_entry(context, self, block);
    }

    /**
     * Array entry for the class body, accepting no arguments.
     */
    public IRubyObject class_0$RUBY$TimelogModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return class_0$RUBY$TimelogModel(context, self, block);
    }

    /**
     * Array entry for the script body, accepting no arguments. load calls this one.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        int _arity = args.length;
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), _arity, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * Loads the script into a runtime by running __file__ between preLoad and postLoad. postLoad
     * sits in finally, so it runs even when loading raises. The body's result is returned.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        IRubyObject result = null;
        try {
            RuntimeHelpers.preLoad(context, new String[] {});
            result = __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
        return result;
    }

    /**
     * Runs the script standalone. It makes a new runtime whose ARGV is the command-line arguments,
     * then loads the script with that runtime's top-level self. The load result is discarded.
     */
    public static void main(String[] args) {
        timelog_model script = new timelog_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records the Ruby source file and position for backtraces and error messages, so each method
     * calls this before the code at that position.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/timelog/timelog_model.rb", position);
    }

    /**
     * Index into byteLists; valid values are 0 to 10.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];    }

    /**
     * Throws t unchanged while the compiler sees an unchecked exception, since the cast to T is
     * not checked at run time. It never returns, and callers write throw rethrow(t) only to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
