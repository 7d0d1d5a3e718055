/*
 * Defines the Ruby class LogViewController, a subclass of ApplicationController, inside a JRuby
 * runtime and gives it three Ruby methods: load, ok_button_action_performed and
 * report_area_mouse_clicked. Running the script goes load → __file__, which requires
 * filter_selection_controller and then runs the class body in class_0. The class body sets the
 * model and view, registers a list-selection listener and binds each Ruby method name to a Java
 * method here. Every Ruby call goes through the callSites table that the constructor fills, so
 * each getCallSite(n) depends on the name stored at slot n. The block body used by load is built
 * on first use and shared from then on.
 */
package src.log_view;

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
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class log_view_controller extends AbstractScript {
    /**
     * Set to this class when the constructor runs; nothing below reads it.
     */
    private final Class scriptClass;
    /**
     * Null until load first registers its selection-changed block; after that it holds the shared
     * body.
     */
    private BlockBody selectionChangedBlockBody;
    /**
     * Slot 0 is the path given to require, slots 1 and 2 are the model and view names, and slot 3
     * is the key of the components hash passed to add_listener.
     */
    private static final ByteList[] byteLists = new ByteList[4];
    static {
        byteLists[1] = ByteList.create("LogViewModel");
        byteLists[2] = ByteList.create("LogViewView");
        byteLists[0] = ByteList.create("filter_selection_controller");
        byteLists[3] = ByteList.create("report_area.selection_model");
    }
    /**
     * The constructor fills the call-site, symbol and constant tables that every method reads by
     * fixed index, so an index here must match its use below.
     */
    public log_view_controller()  {
        try {
            scriptClass = Class.forName("src.log_view.log_view_controller");
            filename = "src/log_view/log_view_controller.rb";
            // The innermost call fills slot 43 first. Slot n holds the method name that
            // getCallSite(n) dispatches: for example, slot 0 is require, used by __file__, and
            // slot 17 is close, used by ok_button_action_performed.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[44], 43, "instance"), 42, "open"), 41, "source"), 40, "selected_row"), 39, "source"), 38, "get_value_at"), 37, "source"), 36, "selected_row"), 35, ">"), 34, "java"), 33, "awt"), 32, "event"), 31, "MouseEvent"), 30, "BUTTON1"), 29, "java"), 28, "awt"), 27, "event"), 26, "MouseEvent"), 25, "java"), 24, "awt"), 23, "event"), 22, "MouseEvent"), 21, "button"), 20, "=="), 19, "click_count"), 18, "=="), 17, "close"), 16, "model"), 15, "load_log_data"), 14, "send"), 13, "filter_selection_model="), 12, "filter_selection_model="), 11, "model"), 10, "open"), 9, "update_view"), 8, "model"), 7, "load_log_data"), 6, "on_report_selection_changed"), 5, "add_nested_controller"), 4, "create_instance"), 3, "add_listener"), 2, "set_view"), 1, "set_model"), 0, "require");
            // Six symbol slots are used: 0 to 3 by the add_listener hash, 4 by :filter and 5 by
            // :model.
            initSymbols(6);
            // Three constant slots are used: 0 is ApplicationController, 1 is
            // FilterSelectionController and 2 is TimelogEditController.
            initConstants(3);
        } catch(Throwable e) {
            // Rethrows the original Throwable unwrapped, so a ClassNotFoundException escapes the
            // constructor as itself.
            throw rethrow(e);
        }
    }

    /**
     * Records the line in log_view_controller.rb that is currently running, so Ruby backtraces and
     * errors point at that source line.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/log_view/log_view_controller.rb",position);
    }

    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        setPosition(context,0);
        // Calls require with "filter_selection_controller", so FilterSelectionController can be
        // found later in load.
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context,2);
        // The script's result is whatever the class body returns, which is the result of its last
        // def.
        return class_0$RUBY$LogViewController(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$LogViewController(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope dynamicScope;
        (dynamicScope = context.getCurrentScope()).getValues();
        // ApplicationController, cached in constant slot 0, becomes the superclass;
        // defineOrGetClassUnder reopens LogViewController if it already exists.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
        RubyClass logViewControllerClass;
        context.preCompiledClass(logViewControllerClass = RuntimeHelpers.prepareClassNamespace(context,nil).defineOrGetClassUnder("LogViewController",superClass),new String[0]);
        DynamicScope classScope;
        IRubyObject[] values = (classScope = context.getCurrentScope()).getValues();
        // Class-body locals start as nil rather than Java null.
        Arrays.fill(values, 0, values.length, nil);

        try {setPosition(context,3);
            getCallSite(1).call(context, logViewControllerClass, logViewControllerClass, runtime.newStringShared(getByteList(1)));
            setPosition(context,4);
            getCallSite(2).call(context, logViewControllerClass, logViewControllerClass, runtime.newStringShared(getByteList(2)));
            setPosition(context,6);
            // Passes add_listener the hash {type: :list_selection, components:
            // {"report_area.selection_model" => :report_area}}.
            getCallSite(3).call(context, logViewControllerClass, logViewControllerClass,RuntimeHelpers.constructHash(runtime,getSymbol(runtime,0, "type"),getSymbol(runtime,1, "list_selection"),getSymbol(runtime,2, "components"),RuntimeHelpers.constructHash(runtime,runtime.newStringShared(getByteList(3)),getSymbol(runtime,3, "report_area"))));
            setPosition(context,8);
            // load takes no arguments and keeps a real scope, because its local filter_controller
            // lives in slot 0 of that scope.
            RuntimeHelpers.def(context, logViewControllerClass, this, "load", "method__1$RUBY$load", RuntimeHelpers.constructStringArray("filter_controller"), 0, 0, 0,-1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context,17);
            RuntimeHelpers.def(context, logViewControllerClass, this, "ok_button_action_performed", "method__2$RUBY$ok_button_action_performed", new String[0], 0, 0, 0,-1, CallConfiguration.FRAME_ONLY);
            setPosition(context,21);
            // The def binds the Ruby method to method__3 with exactly one required argument; event
            // and id are its locals.
            return RuntimeHelpers.def(context, logViewControllerClass, this, "report_area_mouse_clicked", "method__3$RUBY$report_area_mouse_clicked", RuntimeHelpers.constructStringArray("event", "id"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            // Runs in finally, so the class frame is popped even when set_model, set_view,
            // add_listener or a def raises.
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        DynamicScope dynamicScope;
        IRubyObject[] values = (dynamicScope = context.getCurrentScope()).getValues();
        // Clearing the locals makes getValueZeroDepthZeroOrNil return nil before filter_controller
        // is assigned.
        Arrays.fill(values, 0, values.length, nil);
        setPosition(context,9);
        // Scope slot 0 is filter_controller; the lines below read it again from there.
        dynamicScope.setValueZeroDepthZero(getCallSite(4).call(context, self, getConstant(context, "FilterSelectionController", 1)));
        setPosition(context,10);
        getCallSite(5).call(context, self, self, getSymbol(runtime,4, "filter"), dynamicScope.getValueZeroDepthZeroOrNil(nil));
        setPosition(context,11);
        // The block given to on_report_selection_changed runs block_0, which calls
        // model.load_log_data and then update_view.
        getCallSite(6).callIter(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, self, getSelectionChangedBlockBody(context)));
        setPosition(context,12);
        getCallSite(10).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil));
        setPosition(context,13);
        IRubyObject model = getCallSite(11).call(context, self, self);
        // Both call sites are filter_selection_model=; one is used when model is self, the other
        // otherwise, so the receiver check decides which one runs. The value comes from
        // filter_controller.send(:model).
        RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(12) : getCallSite(13), getCallSite(14).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil), getSymbol(runtime,5, "model")), context, self);
        setPosition(context,14);
        // The model is fetched again through call site 16 rather than reusing the value from the
        // previous step.
        return getCallSite(15).call(context, self, getCallSite(16).call(context, self, self));
    }

    /**
     * Builds the block body on the first call and returns the same instance afterwards.
     */
    private BlockBody getSelectionChangedBlockBody(ThreadContext context) {
        if (selectionChangedBlockBody == null){
            selectionChangedBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__",-1,new String[0],false, BlockBody.ZERO_ARGS, true);
            return selectionChangedBlockBody;
        }
        return selectionChangedBlockBody;
    }

    /**
     * A redo raised inside the body restarts it from the top; any other exception leaves the loop.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject var) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        context.getCurrentScope();
        while(true) {
            try {
                setPosition(context,11);
                getCallSite(7).call(context, self, getCallSite(8).call(context, self, self));
                return getCallSite(9).call(context, self, self);
            } catch(JumpException.RedoJump rj) {
                continue;
            }
        }
    }

    /**
     * Entry point for calls with an argument array: any argument raises an ArgumentError, and an
     * empty array delegates to the fixed-arity load.
     */
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$load(context, self, block);
    }

    @JRubyMethod(name = "ok_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$ok_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        (runtime = context.getRuntime()).getNil();
        setPosition(context,18);
        return getCallSite(17).call(context, self, self);
    }

    /**
     * Any argument raises an ArgumentError; otherwise the call goes through to the no-argument
     * form.
     */
    public IRubyObject method__2$RUBY$ok_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__2$RUBY$ok_button_action_performed(context, self, block);
    }

    @JRubyMethod(name = "report_area_mouse_clicked", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$report_area_mouse_clicked(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        IRubyObject id = nil;
        setPosition(context,22);
        // double click with the left mouse button
        IRubyObject condition = getCallSite(18).call(context, self, RubyFixnum.two(runtime), getCallSite(19).call(context, self, event));
        if (condition.isTrue()) {
            // Runs only after the click-count test passes. java.awt.event is resolved from self;
            // if it is a module, BUTTON1 is read as a constant, and if not, it is called as a
            // method. The chain is evaluated twice when the check succeeds.
            condition = getCallSite(20).call(context, self, getCallSite(21).call(context, self, event), RuntimeHelpers.checkIsModule(getCallSite(22).call(context, self, getCallSite(23).call(context, self, getCallSite(24).call(context, self, getCallSite(25).call(context, self, self))))) instanceof RubyModule ? ((RubyModule)getCallSite(26).call(context, self, getCallSite(27).call(context, self, getCallSite(28).call(context, self, getCallSite(29).call(context, self, self))))).fastGetConstantFrom("BUTTON1") : getCallSite(30).call(context, self, getCallSite(31).call(context, self, getCallSite(32).call(context, self, getCallSite(33).call(context, self, getCallSite(34).call(context, self, self))))));
        }
        IRubyObject answer;
        if (condition.isTrue()) {
            setPosition(context,23);
            // A selected_row of -1 means nothing is selected, so that case returns nil. For
            // example, selected_row 3 passes and leads to get_value_at(3, 5).
            if (getCallSite(35).call(context, self, getCallSite(36).call(context, self, getCallSite(37).call(context, self, event)), RubyFixnum.minus_one(runtime)).isTrue()) {
                setPosition(context,24);
                // source and selected_row are fetched again from the event, not taken from the
                // check above.
                id = getCallSite(38).call(context, self, getCallSite(39).call(context, self, event), getCallSite(40).call(context, self, getCallSite(41).call(context, self, event)), RubyFixnum.five(runtime));
                setPosition(context,25);
                // id may be whatever the cell holds, including nil; it is passed to open
                // unchanged.
                answer = getCallSite(42).call(context, self, getCallSite(43).call(context, self, getConstant(context, "TimelogEditController", 2)), id);
            } else {
                answer = nil;
            }
        } else {
            answer = nil;
        }
        return answer;
    }

    public IRubyObject method__3$RUBY$report_area_mouse_clicked(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        // Exactly one argument is required, and args[0] becomes event.
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__3$RUBY$report_area_mouse_clicked(context, self, args[0], block);
    }

    /**
     * Takes no arguments; anything else raises an ArgumentError before the class body runs.
     */
    public IRubyObject class_0$RUBY$LogViewController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$LogViewController(context, self, block);
    }

    /**
     * Same zero-argument check, then the top-level body runs.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * postLoad is in finally, so the state set up by preLoad is always undone, even if the require
     * or the class body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context,new String[0]);
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Starts a new Ruby runtime with the process arguments as ARGV and runs the script on its
     * top-level self with no arguments and no block.
     */
    public static void main(String[] args) {
        log_view_controller script = new log_view_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    /**
     * The unchecked cast lets a checked Throwable escape without wrapping; the RuntimeException
     * return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
