/*
 * Defines the Ruby class TimelogController, a subclass of TimelogBaseController, on a JRuby
 * runtime, along with its instance methods. main builds a runtime and calls load, which runs
 * __file__: it requires three libraries and then runs the class body, which configures the class
 * and registers each Ruby method against a Java method of this class by name. The methods move
 * data between view_state.model, the controller's model and four class variables. Those class
 * variables are shared by every instance, so values from one saved log are remembered. A typical
 * sequence is load, then log_button_action_performed, then handle_closing, which either closes or
 * signals with the remaining interval queue.
 */
package src.timelog;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyHash;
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

public class timelog_controller extends AbstractScript {

    /**
     * Holds the Class object for this script, looked up by its fully qualified name in the
     * constructor.
     */
    private final Class thisClass;

    /**
     * Holds the seven shared string literals used by the script, filled by the static initializer
     * and read through getByteList; slot 6 holds the message that load raises.
     */
    private static final ByteList [] byteLists = new ByteList[7];

    /**
     * Sets up the script's shared tables before any Ruby code runs: the source file name used for
     * positions, 29 symbol slots (indices 0 to 28 are used below), one constant-cache slot (used
     * for the TimelogBaseController lookup) and 88 call sites.
     */
    public timelog_controller() {
        try {
            // thisClass is final, so every path must assign it or throw; any lookup failure is
            // rethrown unchecked through rethrow, which keeps that rule satisfied.
            thisClass = Class.forName("src.timelog.timelog_controller");
        } catch (Throwable e) {throw rethrow(e);}
        filename = "src/timelog/timelog_controller.rb";
        initSymbols(29);
        initConstants(1);
        // The nested setters fill the array from the innermost call outward, slot 87 first and
        // slot 0 last, so each slot number equals the getCallSite(n) index used below; for
        // example, slot 0 is "require". Variable sites serve bare names such as model and
        // view_state, and functional sites serve receiverless calls with arguments. Attribute
        // setters come in pairs, such as 38 and 39 for "end_time=", because doAttrAsgn chooses
        // between them. Adding a call means growing the array and keeping every index unique.
        callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(new CallSite[88],87,"details=")
        ,86,"details=")
        ,85,"model")
        ,84,"nil?")
        ,83,"message=")
        ,82,"message=")
        ,81,"model")
        ,80,"nil?")
        ,79,"billable=")
        ,78,"billable=")
        ,77,"model")
        ,76,"nil?")
        ,75,"selected_category=")
        ,74,"selected_category=")
        ,73,"model")
        ,72,"nil?")
        ,71,"end_time=")
        ,70,"end_time=")
        ,69,"model")
        ,68,"start_time=")
        ,67,"start_time=")
        ,66,"model")
        ,65,"view_state")
        ,64,"model")
        ,63,"update_model")
        ,62,"private")
        ,61,"[]")
        ,60,"[]")
        ,59,"[]")
        ,58,"[]")
        ,57,"signal")
        ,56,"model")
        ,55,"interval_queue")
        ,54,"[]=")
        ,53,"[]=")
        ,52,"transfer")
        ,51,"signal")
        ,50,"set_model_with_latest_interval")
        ,49,"model")
        ,48,"add_to_queue")
        ,47,"interval_update")
        ,46,"close")
        ,45,"model")
        ,44,"interval_queue")
        ,43,"empty?")
        ,42,"view_state")
        ,41,"model")
        ,40,"end_time_select")
        ,39,"end_time=")
        ,38,"end_time=")
        ,37,"model")
        ,36,"view_state")
        ,35,"model")
        ,34,"end_time_select")
        ,33,"nil?")
        ,32,"handle_closing")
        ,31,"model")
        ,30,"save")
        ,29,"view_state")
        ,28,"model")
        ,27,"details")
        ,26,"view_state")
        ,25,"model")
        ,24,"message")
        ,23,"view_state")
        ,22,"model")
        ,21,"billable")
        ,20,"view_state")
        ,19,"model")
        ,18,"selected_category")
        ,17,"continue_saving_record?")
        ,16,"adjust_model_for_end_time_select")
        ,15,"view_state")
        ,14,"model")
        ,13,"update_model")
        ,12,"add_to_queue")
        ,11,"model")
        ,10,"load_catagories")
        ,9,"raise")
        ,8,"nil?")
        ,7,"nil?")
        ,6,"add_listener")
        ,5,"add_listener")
        ,4,"set_view")
        ,3,"set_model")
        ,2,"require")
        ,1,"require")
        ,0,"require")
        ;
    }

    /**
     * Runs the top-level statements in order: three requires, then the class body. It returns
     * whatever the class body returns. Each setPosition updates the file and line that the thread
     * context reports for the next statement.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        // require "timelog"
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        // require "category"
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 2);
        // require "timelog_base_controller"
        getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 4);
        // Runs the class body only after all three requires succeed, since the superclass constant
        // must already be defined.
        return class_0$RUBY$TimelogController(context, self, Block.NULL_BLOCK);
    }

    /**
     * Opens or creates TimelogController and runs its body with the class as the receiver. The
     * steps are class-level configuration, then four shared class variables declared as nil, then
     * method registration. Methods registered after the private call are private.
     */
    public IRubyObject class_0$RUBY$TimelogController(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // class TimelogController < TimelogBaseController
        context.getCurrentScope().getValues();
        // Resolves TimelogBaseController through constant-cache slot 0; prepareSuperClass checks
        // that the value can serve as a superclass.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "TimelogBaseController", 0));
        RubyClass timelogControllerClass;
        // defineOrGetClassUnder reopens an existing TimelogController instead of creating a second
        // one. preCompiledClass pushes the class-body frame and scope, and it must be paired with
        // the postCompiledClass call in the finally block.
        context.preCompiledClass(timelogControllerClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("TimelogController", superClass), new String[]{});
        // Sets every local slot of the new scope to nil, so no Java null is ever seen as a Ruby
        // value.
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 5);
            // set_model "TimelogModel"
            getCallSite(3).call(context, timelogControllerClass, timelogControllerClass, runtime.newStringShared(getByteList(3)));
            setPosition(context, 6);
            // set_view "TimelogView"
            getCallSite(4).call(context, timelogControllerClass, timelogControllerClass, runtime.newStringShared(getByteList(4)));
            setPosition(context, 8);
            // add_listener type: :key, components: {"category.editor.editor_component" => :category}
            getCallSite(5).call(context, timelogControllerClass, timelogControllerClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 0, "type"), getSymbol(runtime, 1, "key"), getSymbol(runtime, 2, "components"), RuntimeHelpers.constructHash(runtime, runtime.newStringShared(getByteList(5)), getSymbol(runtime, 3, "category"))));
            setPosition(context, 9);
            // add_listener type: :item, components: [:log]
            getCallSite(6).call(context, timelogControllerClass, timelogControllerClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 4, "type"), getSymbol(runtime, 5, "item"), getSymbol(runtime, 6, "components"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 7, "log")))));
            setPosition(context, 11);
            // Gives pending thread events a chance to be handled between class-body statements.
            context.pollThreadEvents();
            // @@category, @@billable, @@message and @@details start as nil
            RuntimeHelpers.fastDeclareClassVariable(context, runtime, timelogControllerClass, "@@category", nil);
            setPosition(context, 12);
            context.pollThreadEvents();
            RuntimeHelpers.fastDeclareClassVariable(context, runtime, timelogControllerClass, "@@billable", nil);
            setPosition(context, 13);
            context.pollThreadEvents();
            RuntimeHelpers.fastDeclareClassVariable(context, runtime, timelogControllerClass, "@@message", nil);
            setPosition(context, 14);
            context.pollThreadEvents();
            RuntimeHelpers.fastDeclareClassVariable(context, runtime, timelogControllerClass, "@@details", nil);
            setPosition(context, 16);
            // Binds Ruby "load" to the Java method named by the string, which takes exactly two
            // parameters (start_time, end_time). The Java method name must match a method in this
            // class.
            RuntimeHelpers.def(context, timelogControllerClass, this, "load", "method__1$RUBY$load", RuntimeHelpers.constructStringArray("start_time", "end_time"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 22);
            RuntimeHelpers.def(context, timelogControllerClass, this, "log_button_action_performed", "method__2$RUBY$log_button_action_performed", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 35);
            RuntimeHelpers.def(context, timelogControllerClass, this, "adjust_model_for_end_time_select", "method__3$RUBY$adjust_model_for_end_time_select", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 41);
            RuntimeHelpers.def(context, timelogControllerClass, this, "handle_closing", "method__4$RUBY$handle_closing", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 49);
            RuntimeHelpers.def(context, timelogControllerClass, this, "add_to_queue", "method__5$RUBY$add_to_queue", RuntimeHelpers.constructStringArray("start_time", "end_time"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 55);
            RuntimeHelpers.def(context, timelogControllerClass, this, "interval_update", "method__6$RUBY$interval_update", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 60);
            RuntimeHelpers.def(context, timelogControllerClass, this, "current_log_details", "method__7$RUBY$current_log_details", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 64);
            RuntimeHelpers.def(context, timelogControllerClass, this, "current_log_details=", "method__8$RUBY$current_log_details_equal_", RuntimeHelpers.constructStringArray("details"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 71);
            // private
            getCallSite(62).call(context, timelogControllerClass, timelogControllerClass);
            setPosition(context, 73);
            RuntimeHelpers.def(context, timelogControllerClass, this, "update_all_model_properties", "method__9$RUBY$update_all_model_properties", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 77);
            // The class body's value is whatever this last def returns, and __file__ passes it
            // back.
            return RuntimeHelpers.def(context, timelogControllerClass, this, "set_model_with_latest_interval", "method__10$RUBY$set_model_with_latest_interval", RuntimeHelpers.constructStringArray("start_time", "end_time"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            // Pops the class frame even if any statement above raises, so the thread context stays
            // balanced.
            context.postCompiledClass();
        }
    }

    /**
     * Checks the interval, loads categories into the model, then queues the interval. It returns
     * the result of add_to_queue, which is the result of the signal call.
     */
    @JRubyMethod(name = "load", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject start_time, IRubyObject end_time, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 17);
        // raise "Cannot load the Timelog controller with nil time values" if start_time.nil? || end_time.nil?
        IRubyObject timeMissing = getCallSite(7).call(context, self, start_time);
        if (!timeMissing.isTrue()) timeMissing = getCallSite(8).call(context, self, end_time);
        if (timeMissing.isTrue()) {
            // raise with a string raises RuntimeError carrying byteList 6. For example, load(nil,
            // t) raises here and never touches the model.
            getCallSite(9).call(context, /* FCALL */ self, self, runtime.newStringShared(getByteList(6)));
        }
        setPosition(context, 18);
        // model.load_catagories
        getCallSite(10).call(context, self, getCallSite(11).call(context, /* VCALL */ self, self));

        setPosition(context, 19);
        // add_to_queue start_time, end_time
        return getCallSite(12).call(context, self, self, start_time, end_time);
    }
    /**
     * Entry used when arguments arrive as an array. checkArgumentCount raises ArgumentError unless
     * exactly two arguments are given, before args is indexed.
     */
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__1$RUBY$load(context, self, args[0], args[1], block);
    }

    /**
     * Pulls the view's values into the model, applies any end-time selection, and asks
     * continue_saving_record? whether to go on. If the answer is falsy, it returns nil with
     * nothing remembered or saved. Otherwise it remembers four values in the class variables,
     * saves the model, and returns the result of handle_closing.
     */
    @JRubyMethod(name = "log_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$log_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        IRubyObject result = nil;
        setPosition(context, 23);
        // update_model view_state.model, :message, :details, :selected_category, :billable, :end_time_select
        getCallSite(13).call(context, /* FCALL */ self, self, new IRubyObject[]{getCallSite(14).call(context, self, getCallSite(15).call(context, /* VCALL */ self, self)), getSymbol(runtime, 8, "message"), getSymbol(runtime, 9, "details"), getSymbol(runtime, 10, "selected_category"), getSymbol(runtime, 11, "billable"), getSymbol(runtime, 12, "end_time_select")});

        setPosition(context, 24);
        // adjust_model_for_end_time_select
        getCallSite(16).call(context, /* VCALL */ self, self);

        setPosition(context, 25);
        // if continue_saving_record?
        IRubyObject continueSaving = getCallSite(17).call(context, self, self);
        if (continueSaving.isTrue()) {
            setPosition(context, 26);
            // @@category = view_state.model.selected_category
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@category", getCallSite(18).call(context, self, getCallSite(19).call(context, self, getCallSite(20).call(context, /* VCALL */ self, self))));
            setPosition(context, 27);
            // @@billable = view_state.model.billable
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@billable", getCallSite(21).call(context, self, getCallSite(22).call(context, self, getCallSite(23).call(context, /* VCALL */ self, self))));
            setPosition(context, 28);
            // @@message = view_state.model.message
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@message", getCallSite(24).call(context, self, getCallSite(25).call(context, self, getCallSite(26).call(context, /* VCALL */ self, self))));
            setPosition(context, 29);
            // @@details = view_state.model.details
            RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@details", getCallSite(27).call(context, self, getCallSite(28).call(context, self, getCallSite(29).call(context, /* VCALL */ self, self))));
            setPosition(context, 30);
            // model.save
            getCallSite(30).call(context, self, getCallSite(31).call(context, /* VCALL */ self, self));

            setPosition(context, 31);
            // handle_closing
            result = getCallSite(32).call(context, /* VCALL */ self, self);
        } else {
            result = nil;
        }
        return result;
    }
    public IRubyObject method__2$RUBY$log_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__2$RUBY$log_button_action_performed(context, self, block);
    }

    /**
     * Copies view_state.model.end_time_select into model.end_time only when it is not nil. It
     * returns nil when nothing is copied, and otherwise the value returned by the assignment.
     */
    @JRubyMethod(name = "adjust_model_for_end_time_select", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$adjust_model_for_end_time_select(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        IRubyObject result = nil;
        setPosition(context, 36);
        // unless view_state.model.end_time_select.nil?
        IRubyObject endSelectNil = getCallSite(33).call(context, self, getCallSite(34).call(context, self, getCallSite(35).call(context, self, getCallSite(36).call(context, /* VCALL */ self, self))));
        if (endSelectNil.isTrue()) {
            result = nil;
        } else {
            setPosition(context, 37);
            // model.end_time = view_state.model.end_time_select
            IRubyObject receiver = getCallSite(37).call(context, /* VCALL */ self, self);
            // Chooses call site 38 when the model is a separate object and call site 39 when the
            // receiver is self. Both are "end_time=" sites, kept apart so that each caches its own
            // dispatch.
            CallSite callSite = receiver != self ? getCallSite(38) : getCallSite(39);
            result = RuntimeHelpers.doAttrAsgn(receiver, callSite, getCallSite(40).call(context, self, getCallSite(41).call(context, self, getCallSite(42).call(context, /* VCALL */ self, self))), context, self);
        }
        return result;
    }
    public IRubyObject method__3$RUBY$adjust_model_for_end_time_select(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__3$RUBY$adjust_model_for_end_time_select(context, self, block);
    }

    /**
     * Decides what happens after a save. An empty model.interval_queue leads to close; otherwise
     * interval_update passes the queue on. It returns the result of whichever call ran.
     */
    @JRubyMethod(name = "handle_closing", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$handle_closing(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        IRubyObject result = nil;
        setPosition(context, 42);
        // if model.interval_queue.empty?
        IRubyObject queueEmpty = getCallSite(43).call(context, self, getCallSite(44).call(context, self, getCallSite(45).call(context, /* VCALL */ self, self)));
        if (queueEmpty.isTrue()) {
            setPosition(context, 43);
            // close
            result = getCallSite(46).call(context, /* VCALL */ self, self);
        } else {
            setPosition(context, 45);
            // interval_update
            result = getCallSite(47).call(context, /* VCALL */ self, self);
        }
        return result;
    }
    public IRubyObject method__4$RUBY$handle_closing(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__4$RUBY$handle_closing(context, self, block);
    }

    /**
     * Appends the interval to the model's queue, sets the model fields for that interval, and then
     * signals :process_interval_set_for_rendering. The signal comes last so that the model is
     * already updated when it is sent. It returns the signal's result.
     */
    @JRubyMethod(name = "add_to_queue", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$add_to_queue(ThreadContext context, IRubyObject self, IRubyObject start_time, IRubyObject end_time, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 50);
        // model.add_to_queue start_time, end_time
        getCallSite(48).call(context, self, getCallSite(49).call(context, self, self), start_time, end_time);
        setPosition(context, 51);
        // set_model_with_latest_interval start_time, end_time
        getCallSite(50).call(context, self, self, start_time, end_time);

        setPosition(context, 52);
        // signal :process_interval_set_for_rendering
        return getCallSite(51).call(context, self, self, getSymbol(runtime, 13, "process_interval_set_for_rendering"));
    }
    public IRubyObject method__5$RUBY$add_to_queue(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__5$RUBY$add_to_queue(context, self, args[0], args[1], block);
    }

    /**
     * Stores model.interval_queue under the :interval_queue key of transfer, then sends the same
     * signal as add_to_queue. It returns the signal's result.
     */
    @JRubyMethod(name = "interval_update", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$interval_update(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 56);
        // transfer[:interval_queue] = model.interval_queue
        IRubyObject receiver = getCallSite(52).call(context, self, self);
        // The "[]=" call sites 53 and 54 are split by whether transfer returned self. doAttrAsgn
        // passes the key symbol and then the queue as the two arguments.
        CallSite callSite = receiver != self ? getCallSite(53) : getCallSite(54);
        RuntimeHelpers.doAttrAsgn(receiver, callSite, getSymbol(runtime, 14, "interval_queue"), getCallSite(55).call(context, self, getCallSite(56).call(context, /* VCALL */ self, self)), context, self);
        setPosition(context, 57);
        // signal :process_interval_set_for_rendering
        return getCallSite(57).call(context, self, self, getSymbol(runtime, 15, "process_interval_set_for_rendering"));
    }
    public IRubyObject method__6$RUBY$interval_update(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__6$RUBY$interval_update(context, self, block);
    }

    /**
     * Returns a new hash on each call with :category, :billable, :message and :details taken from
     * the shared class variables. Before any save or assignment, all four are nil because the
     * class body declares them that way.
     */
    @JRubyMethod(name = "current_log_details", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$current_log_details(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 61);
        // { category: @@category, billable: @@billable, message: @@message, details: @@details }
        RubyHash hash = RubyHash.newHash(runtime);
        hash.fastASet(getSymbol(runtime, 16, "category"), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@category"));
        hash.fastASet(getSymbol(runtime, 17, "billable"), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@billable"));
        hash.fastASet(getSymbol(runtime, 18, "message"), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@message"));
        hash.fastASet(getSymbol(runtime, 19, "details"), RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@details"));
        return hash;
    }
    public IRubyObject method__7$RUBY$current_log_details(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__7$RUBY$current_log_details(context, self, block);
    }

    @JRubyMethod(name = "current_log_details=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$current_log_details_equal_(ThreadContext context, IRubyObject self, IRubyObject details, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 65);
        // @@category = details[:category]
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@category", getCallSite(58).call(context, self, details, getSymbol(runtime, 20, "category")));
        setPosition(context, 66);
        // @@billable = details[:billable]
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@billable", getCallSite(59).call(context, self, details, getSymbol(runtime, 21, "billable")));
        setPosition(context, 67);
        // @@message = details[:message]
        RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@message", getCallSite(60).call(context, self, details, getSymbol(runtime, 22, "message")));
        setPosition(context, 68);
        // @@details = details[:details]
        return RuntimeHelpers.fastSetClassVariable(context, runtime, self, "@@details", getCallSite(61).call(context, self, details, getSymbol(runtime, 23, "details")));
    }
    public IRubyObject method__8$RUBY$current_log_details_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__8$RUBY$current_log_details_equal_(context, self, args[0], block);
    }

    /**
     * Private helper that makes the same update_model call as the first step of
     * log_button_action_performed, and returns its result.
     */
    @JRubyMethod(name = "update_all_model_properties", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$update_all_model_properties(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 74);
        // update_model view_state.model, :message, :details, :selected_category, :billable, :end_time_select
        return getCallSite(63).call(context, /* FCALL */ self, self, new IRubyObject[]{getCallSite(64).call(context, self, getCallSite(65).call(context, /* VCALL */ self, self)), getSymbol(runtime, 24, "message"), getSymbol(runtime, 25, "details"), getSymbol(runtime, 26, "selected_category"), getSymbol(runtime, 27, "billable"), getSymbol(runtime, 28, "end_time_select")});
    }
    public IRubyObject method__9$RUBY$update_all_model_properties(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__9$RUBY$update_all_model_properties(context, self, block);
    }

    @JRubyMethod(name = "set_model_with_latest_interval", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$set_model_with_latest_interval(ThreadContext context, IRubyObject self, IRubyObject start_time, IRubyObject end_time, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        IRubyObject result = nil;
        setPosition(context, 78);
        // model.start_time = start_time
        IRubyObject startReceiver = getCallSite(66).call(context, self, self);
        CallSite startCallSite = startReceiver != self ? getCallSite(67) : getCallSite(68);
        // Nothing here checks for nil times; that check exists only in load, so a call that
        // reaches this method through add_to_queue can set nil times.
        RuntimeHelpers.doAttrAsgn(startReceiver, startCallSite, start_time, context, self);
        setPosition(context, 79);
        // model.end_time = end_time
        IRubyObject endReceiver = getCallSite(69).call(context, self, self);
        CallSite endCallSite = endReceiver != self ? getCallSite(70) : getCallSite(71);
        RuntimeHelpers.doAttrAsgn(endReceiver, endCallSite, end_time, context, self);
        setPosition(context, 80);
        // model.selected_category = @@category unless @@category.nil?
        IRubyObject categoryNil = getCallSite(72).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@category"));
        if (!categoryNil.isTrue()) {
            IRubyObject categoryReceiver = getCallSite(73).call(context, self, self);
            CallSite categoryCallSite = categoryReceiver != self ? getCallSite(74) : getCallSite(75);
            RuntimeHelpers.doAttrAsgn(categoryReceiver, categoryCallSite, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@category"), context, self);
        }
        setPosition(context, 81);
        // model.billable = @@billable unless @@billable.nil?
        IRubyObject billableNil = getCallSite(76).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@billable"));
        if (!billableNil.isTrue()) {
            IRubyObject billableReceiver = getCallSite(77).call(context, self, self);
            CallSite billableCallSite = billableReceiver != self ? getCallSite(78) : getCallSite(79);
            RuntimeHelpers.doAttrAsgn(billableReceiver, billableCallSite, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@billable"), context, self);
        }
        setPosition(context, 82);
        // model.message = @@message unless @@message.nil?
        IRubyObject messageNil = getCallSite(80).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@message"));
        if (!messageNil.isTrue()) {
            IRubyObject messageReceiver = getCallSite(81).call(context, self, self);
            CallSite messageCallSite = messageReceiver != self ? getCallSite(82) : getCallSite(83);
            RuntimeHelpers.doAttrAsgn(messageReceiver, messageCallSite, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@message"), context, self);
        }
        setPosition(context, 83);
        // model.details = @@details unless @@details.nil?
        IRubyObject detailsNil = getCallSite(84).call(context, self, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@details"));
        if (detailsNil.isTrue()) {
            result = nil;
        } else {
            IRubyObject detailsReceiver = getCallSite(85).call(context, self, self);
            CallSite detailsCallSite = detailsReceiver != self ? getCallSite(86) : getCallSite(87);
            result = RuntimeHelpers.doAttrAsgn(detailsReceiver, detailsCallSite, RuntimeHelpers.fastFetchClassVariable(context, runtime, self, "@@details"), context, self);
        }
        return result;
    }
    public IRubyObject method__10$RUBY$set_model_with_latest_interval(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__10$RUBY$set_model_with_latest_interval(context, self, args[0], args[1], block);
    }
    /**
     * Zero-argument array entry for the class body; any arguments at all raise ArgumentError.
     */
    public IRubyObject class_0$RUBY$TimelogController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$TimelogController(context, self, block);
    }
    /**
     * Zero-argument array entry for the top-level statements; it is the form that load below
     * calls.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * Runs the top-level statements between preLoad and postLoad. The finally block ensures that
     * postLoad runs even when a require or the class body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[]{});
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Creates a fresh Ruby runtime whose ARGV holds the command-line arguments. It then runs the
     * script on the runtime's top-level self, passing no direct arguments and no block.
     */
    public static void main(String[] args) {
        timelog_controller script = new timelog_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    static {
        // Slots are filled out of order, but each index matches its use: 0 to 2 are the required
        // library names, 3 and 4 are the set_model and set_view arguments, 5 is the listener
        // component key, and 6 is the error message raised by load.
        byteLists[2] = ByteList.create("timelog_base_controller");
        byteLists[6] = ByteList.create("Cannot load the Timelog controller with nil time values");
        byteLists[5] = ByteList.create("category.editor.editor_component");
        byteLists[1] = ByteList.create("category");
        byteLists[3] = ByteList.create("TimelogModel");
        byteLists[0] = ByteList.create("timelog");
        byteLists[4] = ByteList.create("TimelogView");
    }

    private static void setPosition(ThreadContext context, int line) {
        // Records the Ruby file name and the given line in the thread context, so that backtraces
        // and errors raised by the next statement report that position.
        context.setFileAndLine("src/timelog/timelog_controller.rb", line);
    }
    private static final ByteList getByteList(int index) {
        // There is no bounds check; an index outside 0 to 6 throws ArrayIndexOutOfBoundsException,
        // and an unfilled slot would return null.
        return byteLists[index];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through unchanged even when
        // it is checked. The RuntimeException return type lets callers write throw rethrow(e) to
        // satisfy Java's flow analysis, but the method itself never returns.
        throw (T) thrown;
    }

}
