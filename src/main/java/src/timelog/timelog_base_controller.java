/*
 * Defines the Ruby class TimelogBaseController under ApplicationController, with two item-event
 * handlers and a save check. log_item_state_changed reacts to a SELECTED event. It loads the ten
 * latest Timelog records, calls update_model with the view model, copies the chosen record's
 * category name into the model, updates billable and refreshes the view.
 * category_item_state_changed finds the selected Category and signals its billable flag.
 * continue_saving_record? asks through a signal, which receives a block, whether to create a new
 * category first. All methods read the constructor's call site, symbol, fixnum and constant tables
 * by index.
 */
package src.timelog;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class timelog_base_controller extends AbstractScript {
    private final Class clazz;
    /**
     * Caches the block body passed with :show_category_creation_prompt, which
     * getCategoryPromptClosure builds on first use.
     */
    private BlockBody categoryPromptBody;
    
    public timelog_base_controller(){
        try {
            clazz = Class.forName("src.timelog.timelog_base_controller");
            // Call sites are listed with slot 0 outermost, and the methods read them by the same
            // slot numbers, so inserting a site shifts every later index.
            filename = "src/timelog/timelog_base_controller.rb";
            // call site table, indexed by getCallSite(n)
            callSites = setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(new CallSite[79], 78, "model"), 77, "selected_category"), 76, "create_category"), 75, "=="), 74, "signal"), 73, "model"), 72, "selected_is_new_category?"), 71, "signal"), 70, "billable"), 69, "[]="), 68, "[]="), 67, "transfer"), 66, "nil?"), 65, "view_model"), 64, "selected_category"), 63, "find"), 62, "java"), 61, "awt"), 60, "event"), 59, "ItemEvent"), 58, "SELECTED"), 57, "java"), 56, "awt"), 55, "event"), 54, "ItemEvent"), 53, "java"), 52, "awt"), 51, "event"), 50, "ItemEvent"), 49, "state_change"), 48, "=="), 47, "update_view"), 46, "view_transfer"), 45, "[]"), 44, "[]"), 43, "update_model"), 42, "view_transfer"), 41, "[]"), 40, "[]"), 39, "category"), 38, "name"), 37, "selected_category="), 36, "selected_category="), 35, "model"), 34, "view_model"), 33, "update_model"), 32, "view_model"), 31, "update_model"), 30, "view_model"), 29, "end_time"), 28, "nil?"), 27, "view_model"), 26, "start_time"), 25, "nil?"), 24, "empty?"), 23, "nil?"), 22, "desc"), 21, "dataset"), 20, "order"), 19, "limit"), 18, "all"), 17, "view_transfer"), 16, "[]"), 15, "=="), 14, "java"), 13, "awt"), 12, "event"), 11, "ItemEvent"), 10, "SELECTED"), 9, "java"), 8, "awt"), 7, "event"), 6, "ItemEvent"), 5, "java"), 4, "awt"), 3, "event"), 2, "ItemEvent"), 1, "state_change"), 0, "==");
            // There are 13 symbol slots (0-12), one fixnum slot (index 0, holding 10) and four
            // constant cache slots (0-3). Every getSymbol, getFixnum and getConstant index must
            // stay below these counts.
            initSymbols(13);
            initFixnums(1);
            initConstants(4);
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
    
    @JRubyMethod(name="__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 0);
        return class_0$RUBY$TimelogBaseController(context, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$TimelogBaseController(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        context.getCurrentScope().getValues();
        // The superclass comes from constant cache slot 0 (ApplicationController). Each def binds
        // a Ruby name to the Java method named in its string, so those Java names must not change.
        RubyClass superclazz = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
        RubyModule cref = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyClass clazz = cref.defineOrGetClassUnder("TimelogBaseController", superclazz);
        context.preCompiledClass(clazz, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 1);
            RuntimeHelpers.def(context, clazz, this, "log_item_state_changed", "method__1$RUBY$log_item_state_changed", RuntimeHelpers.constructStringArray("event", "logs"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 16);
            RuntimeHelpers.def(context, clazz, this, "category_item_state_changed", "method__2$RUBY$category_item_state_changed", RuntimeHelpers.constructStringArray("event", "category"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 24);
            // continue_saving_record? alone gets FRAME_AND_SCOPE, and it is the only method here
            // that creates a block.
            return RuntimeHelpers.def(context, clazz, this, "continue_saving_record?", "method__3$RUBY$continue_saving_record_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name="log_item_state_changed", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$log_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        IRubyObject shouldHandle = nil;
        setPosition(context, 2);
        IRubyObject logs;
        // shouldHandle starts as event.state_change == java.awt.event.ItemEvent::SELECTED. The
        // ItemEvent reference is found by walking java, awt, event and ItemEvent from self. If the
        // result is a module, the chain is walked again and SELECTED is read as a constant;
        // otherwise SELECTED is called as a method on the result.
        shouldHandle = getCallSite(0).call(context, self, getCallSite(1).call(context, self, event), RuntimeHelpers.checkIsModule(getCallSite(2).call(context, self, getCallSite(3).call(context, self, getCallSite(4).call(context, self, getCallSite(5).call(context, self, self)))))instanceof RubyModule?((RubyModule) getCallSite(6).call(context, self, getCallSite(7).call(context, self, getCallSite(8).call(context, self, getCallSite(9).call(context, self, self)))))
        .fastGetConstantFrom("SELECTED"):getCallSite(10).call(context, self, getCallSite(11).call(context, self, getCallSite(12).call(context, self, getCallSite(13).call(context, self, getCallSite(14).call(context, self, self))))));
        if (shouldHandle.isTrue()) {
            // Only for a selected event, shouldHandle becomes the negation of
            // view_transfer[:log_index] == -1. An index of -1 stops handling, and any other value,
            // nil included, lets it continue.
            shouldHandle = RuntimeHelpers.negate(getCallSite(15).call(context, self, getCallSite(16).call(context, self, getCallSite(17).call(context, self, self), getSymbol(runtime, 0, "log_index")), RubyFixnum.minus_one(runtime)), runtime);
        }
        if (shouldHandle.isTrue()) {
            setPosition(context, 4);
            // Amounts to Timelog.dataset.order(:start_time.desc).limit(10).all, where 10 comes
            // from fixnum slot 0 and Timelog from constant slot 1.
            logs = getCallSite(18).call(context, self, getCallSite(19).call(context, self, getCallSite(20).call(context, self, getCallSite(21).call(context, self, getConstant(context, "Timelog", 1)), getCallSite(22).call(context, self, getSymbol(runtime, 1, "start_time"))), getFixnum(runtime, 0, 10)));
            setPosition(context, 5);
            // A nil or empty logs ends the handler with nil before the model or view is touched.
            IRubyObject noLogs = getCallSite(23).call(context, self, logs);
            if (!noLogs.isTrue()) {
                noLogs = getCallSite(24).call(context, self, logs);
            }
            if (noLogs.isTrue()) {
                context.pollThreadEvents();
                return nil;
            }
            setPosition(context, 6);
            // If either view_model.start_time or view_model.end_time is nil, update_model gets
            // only :message. When both are set, it also gets :start_time and :end_time.
            IRubyObject timesMissing = getCallSite(25).call(context, self, getCallSite(26).call(context, self, getCallSite(27).call(context, self, self)));
            if (!timesMissing.isTrue()) {
                timesMissing = getCallSite(28).call(context, self, getCallSite(29).call(context, self, getCallSite(30).call(context, self, self)));
            }
            if (timesMissing.isTrue()) {
                setPosition(context, 9);
                getCallSite(31).call(context, self, self, getCallSite(32).call(context, self, self), getSymbol(runtime, 2, "message"));
            } else {
                setPosition(context, 7);
                // constructObjectArray passes the view model and the three symbols as four
                // separate arguments to update_model.
                getCallSite(33).call(context, self, self, RuntimeHelpers.constructObjectArray(getCallSite(34).call(context, self, self), getSymbol(runtime, 3, "message"), getSymbol(runtime, 4, "start_time"), getSymbol(runtime, 5, "end_time")));
            }
            setPosition(context, 11);
            {
                // Sets model.selected_category to logs[view_transfer[:log_index]].category.name.
                // For example, a log_index of 2 takes the third record. The receiver-is-self test
                // chooses between the two call sites set up for selected_category=.
                IRubyObject model = getCallSite(35).call(context, self, self);
                RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(36) : getCallSite(37), getCallSite(38).call(context, self, getCallSite(39).call(context, self, getCallSite(40).call(context, self, logs, getCallSite(41).call(context, self, getCallSite(42).call(context, self, self), getSymbol(runtime, 6, "log_index"))))), context, self);
            }
            setPosition(context, 12);
            // view_transfer[:log_index] is read again at each step, so it must keep the same value
            // between the selected_category= assignment and update_model(record, :billable).
            // update_view runs last, and its value is returned.
            getCallSite(43).call(context, self, self, getCallSite(44).call(context, self, logs, getCallSite(45).call(context, self, getCallSite(46).call(context, self, self), getSymbol(runtime, 7, "log_index"))), getSymbol(runtime, 8, "billable"));
            setPosition(context, 13);
            return getCallSite(47).call(context, self, self);
        }
        context.pollThreadEvents();
        return nil;
    }
    
    public IRubyObject method__1$RUBY$log_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 1, 1);
        return method__1$RUBY$log_item_state_changed(context, self, _args[0] , block);}
    
    @JRubyMethod(name="category_item_state_changed", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$category_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 17);
        // This is the same SELECTED test as in log_item_state_changed, built on its own call
        // sites, and any other state change returns nil.
        IRubyObject isSelected = getCallSite(48).call(context, self, getCallSite(49).call(context, self, event), RuntimeHelpers.checkIsModule(getCallSite(50).call(context, self, getCallSite(51).call(context, self, getCallSite(52).call(context, self, getCallSite(53).call(context, self, self)))))instanceof RubyModule?((RubyModule) getCallSite(54).call(context, self, getCallSite(55).call(context, self, getCallSite(56).call(context, self, getCallSite(57).call(context, self, self)))))
        .fastGetConstantFrom("SELECTED"):getCallSite(58).call(context, self, getCallSite(59).call(context, self, getCallSite(60).call(context, self, getCallSite(61).call(context, self, getCallSite(62).call(context, self, self))))));
        if (!isSelected.isTrue()) {
            context.pollThreadEvents();
            return nil;
        }
        setPosition(context, 18);
        IRubyObject category;
        // Amounts to Category.find(name: view_model.selected_category), using constant slot 2. A
        // nil result ends the handler with nil.
        category = getCallSite(63).call(context, self, getConstant(context, "Category", 2), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 9, "name"), getCallSite(64).call(context, self, getCallSite(65).call(context, self, self))));
        setPosition(context, 19);
        if (getCallSite(66).call(context, self, category).isTrue()) {
            context.pollThreadEvents();
            return nil;
        }
        setPosition(context, 20);
        {
            IRubyObject transfer = getCallSite(67).call(context, self, self);
            // Stores category.billable under :billable in self.transfer, then signals
            // :update_billable and returns what the signal returns.
            RuntimeHelpers.doAttrAsgn(transfer, transfer != self ? getCallSite(68) : getCallSite(69), getSymbol(runtime, 10, "billable"), getCallSite(70).call(context, self, category), context, self);
        }
        setPosition(context, 21);
        return getCallSite(71).call(context, self, self, getSymbol(runtime, 11, "update_billable"));
    }
    
    public IRubyObject method__2$RUBY$category_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 1, 1);
        return method__2$RUBY$category_item_state_changed(context, self, _args[0] , block);}
    
    @JRubyMethod(name="continue_saving_record?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$continue_saving_record_p_(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 25);
        // Asks model.selected_is_new_category?. When it is false, the method returns true without
        // any prompt.
        IRubyObject isNewCategory = getCallSite(72).call(context, self, getCallSite(73).call(context, self, self));
        IRubyObject returnValue__;
        if (isNewCategory.isTrue()) {
            setPosition(context, 26);
            // signal(:show_category_creation_prompt) receives the cached block, and whatever
            // signal returns becomes this method's result.
            returnValue__ = getCallSite(74).callIter(context, self, self, getSymbol(runtime, 12, "show_category_creation_prompt"), RuntimeHelpers.createBlock(context, self, getCategoryPromptClosure(context)));
        } else {
            setPosition(context, 35);
            returnValue__ = runtime.getTrue();
            context.pollThreadEvents();
        }
        return returnValue__;
    }
    
    // block given to signal(:show_category_creation_prompt); creates the category when the result is 0
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject result) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        context.getCurrentScope();
        // The loop repeats only on a redo inside the block, which reruns the body from the
        // comparison; every normal path returns.
        while (true) {
            try {
                setPosition(context, 27);
                // Evaluates 0 == result, so only a value equal to zero, such as 0 or 0.0, creates
                // the category. Any other value, nil included, makes the block return false.
                if (getCallSite(75).call(context, self, RubyFixnum.zero(runtime), result).isTrue()) {
                    setPosition(context, 28);
                    // Calls Category.create_category(model.selected_category) through constant
                    // slot 3, then the block returns true.
                    getCallSite(76).call(context, self, getConstant(context, "Category", 3), getCallSite(77).call(context, self, getCallSite(78).call(context, self, self)));
                    setPosition(context, 29);
                    IRubyObject nextStepResult__ = runtime.getTrue();
                    context.pollThreadEvents();
                    return nextStepResult__;
                } else {
                    setPosition(context, 31);
                    IRubyObject nextStepResult__ = runtime.getFalse();
                    context.pollThreadEvents();
                    return nextStepResult__;
                }
            } catch(JumpException.RedoJump rj) {}
        }
    }
    
    private BlockBody getCategoryPromptClosure(ThreadContext context) {
        BlockBody blockBody__ = categoryPromptBody;
        // Built once, with a single parameter named result, and stored in categoryPromptBody so
        // that later calls reuse it.
        if (blockBody__ == null) {
            blockBody__ = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("result"), false, BlockBody.ARRAY, true);
            categoryPromptBody = blockBody__;
        }
        return blockBody__;
    }
    
    public IRubyObject method__3$RUBY$continue_saving_record_p_(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return method__3$RUBY$continue_saving_record_p_(context, self, block);
    }
    
    public IRubyObject class_0$RUBY$TimelogBaseController(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return class_0$RUBY$TimelogBaseController(context, self, block);
    }
    
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return __file__(context, self, block);
    }
    
    /**
     * postLoad runs in the finally, so load bookkeeping is undone even when the class body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return __file__(context, self, _args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    public static void main(String[] _args) {
        timelog_base_controller script = new timelog_base_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(_args);
        // The new runtime takes the command-line arguments as ARGV, and the script is loaded with
        // the top-level object as self.
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/timelog/timelog_base_controller.rb", position);
    }
    
    private static final ByteList[] byteLists = new ByteList[]{
    };
    
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T) t;}
}
