/*
 * Defines the Ruby class TimelogEditModel in a JRuby runtime and holds the editable state of one
 * time-log entry: message, times, category, billable flag and details. load runs __file__, which
 * requires two libraries and then calls class_0$RUBY$TimelogEditModel to create the class, its
 * accessors and four methods backed by the Java methods below. initialize preloads up to ten
 * recent messages. Then populate_from_defaults or populate_from_log_id fills the fields and sets
 * @new_log, which save reads to decide between creating a Timelog and fetching one by @id. Every
 * method reaches Ruby through the shared callSites table and the symbol, fixnum and constant
 * caches sized in the constructor.
 */
package src.timelog_edit;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

/**
 * Runs as a loadable script: each Ruby method body is a Java method here, and all of them share
 * this instance's call-site table and block-body cache.
 */
public class timelog_edit_model extends AbstractScript {
    /**
     * Builds every per-script cache before any Ruby code runs, so getCallSite, getSymbol,
     * getFixnum and getConstant indices used below must stay within these sizes.
     */
    public timelog_edit_model() {
        try {
            clazz = Class.forName("src.timelog_edit.timelog_edit_model");
            this.filename = sourceFile;
            // Each nested set call fills one slot and returns the same array. The innermost fills
            // slot 63 and the outermost fills slot 0 ("require"), so getCallSite(n) below refers
            // to the name at index n. Functional sites (0, 1, 2, 40, 41) serve receiverless calls
            // such as require, attr_accessor, update_existing_log_or_save and
            // update_next_log_time. A new call needs a new slot and a larger array.
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[64], 63, "billable?"), 62, "category"), 61, "name"), 60, "details"), 59, "text"), 58, "end_time"), 57, "start_time"), 56, "[]"), 55, "now"), 54, "round_seconds_down"), 53, "instance"), 52, "last_log_time"), 51, "nil?"), 50, "nil?"), 49, "nil?"), 48, "[]"), 47, "[]"), 46, "[]"), 45, "[]"), 44, "instance"), 43, "current_log_details"), 42, "id"), 41, "update_next_log_time"), 40, "update_existing_log_or_save"), 39, "details="), 38, "details="), 37, "find"), 36, "category="), 35, "category="), 34, "billable="), 33, "billable="), 32, "duration_in_seconds"), 31, "duration_in_seconds="), 30, "duration_in_seconds="), 29, "end_time="), 28, "end_time="), 27, "start_time="), 26, "start_time="), 25, "strip"), 24, "text="), 23, "text="), 22, "[]"), 21, "new"), 20, "selected_category="), 19, "selected_category="), 18, "first"), 17, "category"), 16, "name"), 15, "selected_category="), 14, "selected_category="), 13, "first"), 12, "text"), 11, "map"), 10, "size"), 9, ">"), 8, "desc"), 7, "dataset"), 6, "limit"), 5, "order"), 4, "all"), 3, "extend"), 2, "attr_accessor"), 1, "require"), 0, "require");
            // Symbol cache indices 0 to 16 are used: eleven accessor names, then :start_time,
            // :name, :category, :billable, :details and :message.
            initSymbols(17);
            // One fixnum slot, holding the 10 passed to limit in initialize.
            initFixnums(1);
            // Constant cache indices 0 to 8 each belong to one getConstant call below, even when
            // the same name, such as Timelog, is looked up in several places.
            initConstants(9);
        } catch (Throwable e) {
            // rethrow lets any Throwable, checked or not, leave the constructor unchanged.
            throw rethrow(e);
        }
    }

    /**
     * Opens or reopens TimelogEditModel under the current namespace, runs its body, and returns
     * what the final def returns.
     */
    public IRubyObject class_0$RUBY$TimelogEditModel(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        context.getCurrentScope().getValues();
        RubyClass timelogEditModelClass = RuntimeHelpers.prepareClassNamespace(context, nil)
                .defineOrGetClassUnder("TimelogEditModel", null);
        // preCompiledClass pushes the class scope and must be matched by postCompiledClass in the
        // finally block, even if a def raises.
        context.preCompiledClass(timelogEditModelClass, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 4);
            // attr_accessor is sent to the class itself and creates a reader and writer for each
            // of the eleven names. save and the populate methods use the selected_category= writer
            // made here.
            getCallSite(2).call(context, timelogEditModelClass, timelogEditModelClass, new IRubyObject[] {
                getSymbol(runtime, 0, "start_time"),
                getSymbol(runtime, 1, "end_time"),
                getSymbol(runtime, 2, "categories"),
                getSymbol(runtime, 3, "message"),
                getSymbol(runtime, 4, "previous_messages"),
                getSymbol(runtime, 5, "details"),
                getSymbol(runtime, 6, "selected_category"),
                getSymbol(runtime, 7, "billable"),
                getSymbol(runtime, 8, "new_log"),
                getSymbol(runtime, 9, "id"),
                getSymbol(runtime, 10, "current_detail_index")
            });
            setPosition(context, 6);
            // initialize runs with a full scope, which keeps its messages local in slot 0. The map
            // block in it reads only its own parameter. The other methods run with a dummy scope.
            RuntimeHelpers.def(context, timelogEditModelClass, this, "initialize", "method__1$RUBY$initialize", RuntimeHelpers.constructStringArray("messages"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 29);
            // save, populate_from_defaults and populate_from_log_id keep their locals in Java
            // variables, so a dummy scope is enough for them.
            RuntimeHelpers.def(context, timelogEditModelClass, this, "save", "method__2$RUBY$save", RuntimeHelpers.constructStringArray("log"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 48);
            RuntimeHelpers.def(context, timelogEditModelClass, this, "populate_from_defaults", "method__3$RUBY$populate_from_defaults", RuntimeHelpers.constructStringArray("default_values", "default_category", "default_billable", "details_text", "default_message"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 65);
            // populate_from_log_id is the only method declared with one required argument; the
            // others take none.
            return RuntimeHelpers.def(context, timelogEditModelClass, this, "populate_from_log_id", "method__4$RUBY$populate_from_log_id", RuntimeHelpers.constructStringArray("id", "log"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Script body: it requires the two libraries named by byte lists 0 and 1, in that order,
     * before defining the class.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 3);
        return class_0$RUBY$TimelogEditModel(context, self, Block.NULL_BLOCK);
    }

    /**
     * Sets up a fresh model: it extends self with TimelogBaseModel, fills the defaults, and seeds
     * the message list from the newest Timelog rows.
     */
    @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject obj, limitedDataset;
        // Clears the full scope to nil so slot 0 (messages) reads nil until it is assigned.
        Arrays.fill(scope.getValues(), nil);
        setPosition(context, 7);
        // Extending self, not the class, adds TimelogBaseModel's methods to this one object only.
        getCallSite(3).call(context, self, self, getConstant(context, "TimelogBaseModel", 0));
        setPosition(context, 8);
        // Each instance gets its own string for @details, built from byte list 2.
        RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(2)), self, "@details");
        setPosition(context, 9);
        context.pollThreadEvents();
        RuntimeHelpers.setInstanceVariable(nil, self, "@current_detail_index");
        setPosition(context, 10);
        RuntimeHelpers.setInstanceVariable(RubyHash.newHash(runtime), self, "@categories");
        setPosition(context, 12);
        // messages = Timelog.dataset.limit(10).order(:start_time.desc).all
        obj = getCallSite(7).call(context, self, getConstant(context, "Timelog", 1));
        limitedDataset = getCallSite(6).call(context, self, obj, getFixnum(runtime, 0, 10));
        obj = getCallSite(8).call(context, self, getSymbol(runtime, 11, "start_time"));
        obj = getCallSite(5).call(context, self, limitedDataset, obj);
        // The result of .all is stored in scope slot 0, the local messages that the branch below
        // reads.
        scope.setValueZeroDepthZero(getCallSite(4).call(context, self, obj));
        setPosition(context, 14);
        // Tests messages.size > 0. Example: three rows give 3 > 0, so the first branch runs; no
        // rows give the defaults branch.
        if (getCallSite(9).call(context, self, getCallSite(10).call(context, self, scope.getValueZeroDepthZeroOrNil(nil)), RubyFixnum.zero(runtime)).isTrue()) {
            setPosition(context, 15);
            // Maps each message row to its text through the block, so @previous_messages is an
            // array of at most ten strings.
            obj = getCallSite(11).callIter(context, self, scope.getValueZeroDepthZeroOrNil(nil),
                    RuntimeHelpers.createBlock(context, self, getMessageClosure(context)));
            RuntimeHelpers.setInstanceVariable(obj, self, "@previous_messages");
            setPosition(context, 16);
            // The current message defaults to the first text in the list.
            obj = getCallSite(13).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@previous_messages"));
            RuntimeHelpers.setInstanceVariable(obj, self, "@message");
            setPosition(context, 17);
            // self.selected_category = messages.first.category.name
            obj = getCallSite(18).call(context, self, scope.getValueZeroDepthZeroOrNil(nil));
            obj = getCallSite(17).call(context, self, obj);
            obj = getCallSite(16).call(context, self, obj);
            // Goes through selected_category= on self instead of writing the ivar directly.
            // @billable is left untouched on this path.
            RuntimeHelpers.doAttrAsgn(self, self != self ? getCallSite(14) : getCallSite(15), obj, context, self);
        } else {
            setPosition(context, 19);
            // No history: the list is empty, the message takes the byte list 3 text, the category
            // is nil and billable is false.
            obj = runtime.newArray();
            RuntimeHelpers.setInstanceVariable(obj, self, "@previous_messages");
            setPosition(context, 20);
            RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(3)), self, "@message");
            setPosition(context, 21);
            CallSite site = self != self ? getCallSite(19) : getCallSite(20);
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(self, site, nil, context, self);
            setPosition(context, 22);
            RubyBoolean falseValue = runtime.getFalse();
            context.pollThreadEvents();
            RuntimeHelpers.setInstanceVariable(falseValue, self, "@billable");
        }
        setPosition(context, 25);
        context.pollThreadEvents();
        // Both times start nil whichever branch ran; the populate methods set them.
        RuntimeHelpers.setInstanceVariable(nil, self, "@start_time");
        setPosition(context, 26);
        context.pollThreadEvents();
        return RuntimeHelpers.setInstanceVariable(nil, self, "@end_time");
    }

    // Block body for messages.map { |message| message.text }
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject message) {
        context.getCurrentScope();
        // A redo inside the block raises RedoJump, which this loop catches to run the body again
        // with the same argument.
        while (true) {
            try {
                setPosition(context, 15);
                return getCallSite(12).call(context, self, message);
            } catch (JumpException.RedoJump jump) {
            }
        }
    }

    /**
     * Creates the block body on first use and caches it in messageBlockBody, so later initialize
     * calls reuse it. It takes one parameter, message, and runs block_0$RUBY$__block__.
     */
    private BlockBody getMessageClosure(ThreadContext context) {
        BlockBody body = messageBlockBody;
        if (body == null) {
            messageBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("message"), false, BlockBody.ARRAY, true);
            body = messageBlockBody;
        }

        return body;
    }

    /**
     * Entry point for calls that pass an argument array. Any argument raises a Ruby ArgumentError
     * before the body runs.
     */
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$initialize(context, self, block);
    }

    /**
     * Copies the model's fields onto a Timelog, hands it to update_existing_log_or_save and then
     * passes the saved log's id to update_next_log_time.
     */
    @JRubyMethod(name = "save", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$save(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject value, log;
        setPosition(context, 30);
        // @new_log picks the path: truthy builds Timelog.new, anything else loads Timelog[@id]. If
        // neither populate method has run, @new_log reads nil and the lookup path is taken with
        // whatever @id holds.
        if (RuntimeHelpers.getInstanceVariable(self, runtime, "@new_log").isTrue()) {
            setPosition(context, 31);
            log = getCallSite(21).call(context, self, getConstant(context, "Timelog", 2));
        } else {
            setPosition(context, 33);
            log = getCallSite(22).call(context, self, getConstant(context, "Timelog", 3), RuntimeHelpers.getInstanceVariable(self, runtime, "@id"));
        }
        setPosition(context, 36);
        // The message is stripped before it becomes log.text, so "  fix bug  " is stored as "fix
        // bug".
        value = getCallSite(25).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@message"));
        RuntimeHelpers.doAttrAsgn(log, log != self ? getCallSite(23) : getCallSite(24), value, context, self);
        setPosition(context, 37);
        value = RuntimeHelpers.getInstanceVariable(self, runtime, "@start_time");
        RuntimeHelpers.doAttrAsgn(log, log != self ? getCallSite(26) : getCallSite(27), value, context, self);
        setPosition(context, 38);
        value = RuntimeHelpers.getInstanceVariable(self, runtime, "@end_time");
        RuntimeHelpers.doAttrAsgn(log, log != self ? getCallSite(28) : getCallSite(29), value, context, self);
        setPosition(context, 39);
        // The duration comes from self.duration_in_seconds, not from the log, so it reflects the
        // model's own values at this point.
        value = getCallSite(32).call(context, self, self);
        RuntimeHelpers.doAttrAsgn(log, log != self ? getCallSite(30) : getCallSite(31), value, context, self);
        setPosition(context, 40);
        value = RuntimeHelpers.getInstanceVariable(self, runtime, "@billable");
        RuntimeHelpers.doAttrAsgn(log, log != self ? getCallSite(33) : getCallSite(34), value, context, self);
        setPosition(context, 41);
        // Looks up the Category whose name equals @selected_category and assigns the result as the
        // log's category.
        value = getCallSite(37).call(context, self, getConstant(context, "Category", 4), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 12, "name"), RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_category")));
        RuntimeHelpers.doAttrAsgn(log, log != self ? getCallSite(35) : getCallSite(36), value, context, self);
        setPosition(context, 42);
        value = RuntimeHelpers.getInstanceVariable(self, runtime, "@details");
        RuntimeHelpers.doAttrAsgn(log, log != self ? getCallSite(38) : getCallSite(39), value, context, self);
        setPosition(context, 44);
        // The log is replaced by whatever update_existing_log_or_save returns, so the id read on
        // the next step comes from that returned object.
        log = getCallSite(40).call(context, self, self, log);
        setPosition(context, 45);
        return getCallSite(41).call(context, self, self, getCallSite(42).call(context, self, log));
    }

    /**
     * Rejects any argument with a Ruby ArgumentError, then runs save.
     */
    public IRubyObject method__2$RUBY$save(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__2$RUBY$save(context, self, block);
    }

    /**
     * Prepares the model for a new entry: it copies defaults from
     * TimelogController.instance.current_log_details, marks the log as new and sets the time span.
     */
    @JRubyMethod(name = "populate_from_defaults", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$populate_from_defaults(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        IRubyObject obj, endTime, obj2;
        IRubyObject default_values;
        IRubyObject default_category;
        IRubyObject default_billable;
        IRubyObject default_message;
        setPosition(context, 49);
        // default_values is read with [] and a symbol key, so it must answer [] for :category,
        // :billable, :details and :message.
        default_values = getCallSite(43).call(context, self, getCallSite(44).call(context, self, getConstant(context, "TimelogController", 5)));
        setPosition(context, 51);
        obj = getSymbol(runtime, 13, "category");
        default_category = getCallSite(45).call(context, self, default_values, obj);
        setPosition(context, 52);
        obj = getSymbol(runtime, 14, "billable");
        default_billable = getCallSite(46).call(context, self, default_values, obj);
        setPosition(context, 53);
        obj = getSymbol(runtime, 15, "details");
        getCallSite(47).call(context, self, default_values, obj);
        setPosition(context, 54);
        obj = getSymbol(runtime, 16, "message");
        default_message = getCallSite(48).call(context, self, default_values, obj);
        setPosition(context, 56);
        // Only nil is skipped: a default of false or an empty value still replaces the current
        // field. Example: {billable: false, message: nil} sets @billable to false and keeps the
        // @message set by initialize.
        obj2 = getCallSite(49).call(context, self, default_message);
        if (!obj2.isTrue()) {
            RuntimeHelpers.setInstanceVariable(default_message, self, "@message");
        }
        setPosition(context, 57);
        obj2 = getCallSite(50).call(context, self, default_category);
        if (!obj2.isTrue()) {
            RuntimeHelpers.setInstanceVariable(default_category, self, "@selected_category");
        }
        setPosition(context, 58);
        obj2 = getCallSite(51).call(context, self, default_billable);
        if (!obj2.isTrue()) {
            RuntimeHelpers.setInstanceVariable(default_billable, self, "@billable");
        }
        setPosition(context, 59);
        context.pollThreadEvents();
        // Resets @current_detail_index to nil. What makes save create a new Timelog is @new_log,
        // set next.
        RuntimeHelpers.setInstanceVariable(nil, self, "@current_detail_index");
        setPosition(context, 60);
        RubyBoolean trueValue = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.setInstanceVariable(trueValue, self, "@new_log");
        setPosition(context, 61);
        // The new entry starts at Main.instance.last_log_time.
        obj = getCallSite(53).call(context, self, getConstant(context, "Main", 6));
        obj2 = getCallSite(52).call(context, self, obj);
        RuntimeHelpers.setInstanceVariable(obj2, self, "@start_time");
        setPosition(context, 62);
        // It ends at Time.now after round_seconds_down is applied to it.
        obj = getCallSite(55).call(context, self, getConstant(context, "Time", 7));
        endTime = getCallSite(54).call(context, self, obj);
        return RuntimeHelpers.setInstanceVariable(endTime, self, "@end_time");
    }

    /**
     * Rejects any argument with a Ruby ArgumentError, then runs populate_from_defaults.
     */
    public IRubyObject method__3$RUBY$populate_from_defaults(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__3$RUBY$populate_from_defaults(context, self, block);
    }

    /**
     * Loads the fields of an existing entry so that a later save updates it instead of creating
     * one.
     */
    @JRubyMethod(name = "populate_from_log_id", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$populate_from_log_id(ThreadContext context, IRubyObject self, IRubyObject id, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject value;
        setPosition(context, 66);
        // Timelog[id] fetches the row; the log's field reads below depend on this lookup returning
        // a log.
        IRubyObject log = getCallSite(56).call(context, self, getConstant(context, "Timelog", 8), id);
        setPosition(context, 67);
        // @id is kept so that save can fetch the same row again with Timelog[@id].
        RuntimeHelpers.setInstanceVariable(id, self, "@id");
        setPosition(context, 68);
        value = getCallSite(57).call(context, self, log);
        RuntimeHelpers.setInstanceVariable(value, self, "@start_time");
        setPosition(context, 69);
        value = getCallSite(58).call(context, self, log);
        RuntimeHelpers.setInstanceVariable(value, self, "@end_time");
        setPosition(context, 70);
        value = getCallSite(59).call(context, self, log);
        RuntimeHelpers.setInstanceVariable(value, self, "@message");
        setPosition(context, 71);
        value = runtime.newArray();
        // The recent-message list from initialize is replaced by an empty array when an existing
        // entry is edited. @current_detail_index is not touched here.
        RuntimeHelpers.setInstanceVariable(value, self, "@previous_messages");
        setPosition(context, 72);
        value = getCallSite(60).call(context, self, log);
        RuntimeHelpers.setInstanceVariable(value, self, "@details");
        setPosition(context, 73);
        // The category is stored by its name, the form save later passes to Category.find.
        value = getCallSite(62).call(context, self, log);
        value = getCallSite(61).call(context, self, value);
        RuntimeHelpers.setInstanceVariable(value, self, "@selected_category");
        setPosition(context, 74);
        value = getCallSite(63).call(context, self, log);
        RuntimeHelpers.setInstanceVariable(value, self, "@billable");
        setPosition(context, 75);
        RubyBoolean falseValue = runtime.getFalse();
        context.pollThreadEvents();
        // A false @new_log makes save take the Timelog[@id] path.
        return RuntimeHelpers.setInstanceVariable(falseValue, self, "@new_log");
    }

    /**
     * Requires exactly one argument, raising a Ruby ArgumentError otherwise, and passes args[0] on
     * as the log id.
     */
    public IRubyObject method__4$RUBY$populate_from_log_id(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__4$RUBY$populate_from_log_id(context, self, args[0], block);
    }

    /**
     * Argument-array form of the class body; it accepts no arguments.
     */
    public IRubyObject class_0$RUBY$TimelogEditModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$TimelogEditModel(context, self, block);
    }

    /**
     * Argument-array form of the script body; it accepts no arguments.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * Wraps the script run in preLoad and postLoad, with postLoad in finally so the runtime's load
     * state is restored even when the script raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[] {});
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Runs the script standalone: it creates a runtime whose ARGV holds the command-line arguments
     * and loads the script with the runtime's top self.
     */
    public static void main(String[] args) {
        timelog_edit_model script = new timelog_edit_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Set once in the constructor and not read in this class.
     */
    private final Class clazz;
    /**
     * File name reported by setPosition, so Ruby errors and backtraces from these methods show
     * this path.
     */
    private static final String sourceFile = "src/timelog_edit/timelog_edit_model.rb";
    /**
     * Strings used by __file__ and initialize, indexed by getByteList and filled in the static
     * block.
     */
    private static final ByteList[] byteLists = new ByteList[4];

    /**
     * Lazily set by getMessageClosure; null until initialize first finds messages.
     */
    private BlockBody messageBlockBody;
    /**
     * Records sourceFile and the given position on the context before each step, so errors raised
     * by the next call point at that spot.
     */
    private static void setPosition(ThreadContext context, int lineno) {
        context.setFileAndLine(sourceFile, lineno);
    }

    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Sneaky throw: the unchecked cast lets a checked exception pass out without a throws clause,
     * and the declared return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    static {
        // Indices 0 and 1 are the names passed to require, 2 is the initial @details and 3 is the
        // default @message.
        byteLists[1] = ByteList.create("timelog_detail");
        byteLists[3] = ByteList.create("Worked on ");
        byteLists[0] = ByteList.create("timelog_base_model");
        byteLists[2] = ByteList.create("");
    }
}
