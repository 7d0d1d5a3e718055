/*
 * Defines, when the script is loaded, a Ruby class ReportEditorController with
 * ApplicationController as superclass, whose instance methods edit a report and its filters.
 * __file__ requires the row controller script and then runs the class body, which sets the model
 * and view classes, adds a filter_controllers reader and binds six Ruby methods to Java methods
 * here. load stores a completion callback and a report, or a fresh one when the report's id is -1,
 * and creates a row controller per filter through add_new_row. The save and delete actions read
 * the @current_report, @filter_controllers and @done_editing_callback that load sets, so load must
 * run first. Each Ruby block body is built lazily and cached in a field.
 */
package src.report_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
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

public class report_editor_controller extends AbstractScript {
    private final Class scriptClass;
    /**
     * Cached block bodies, one per Ruby block below; each stays null until its getter first builds
     * it, and later calls reuse it.
     */
    private BlockBody loadBlockBody;
    private BlockBody updateVisibilityBlockBody;
    private BlockBody toFilterBlockBody;
    private BlockBody clearFilterBlockBody;
    private BlockBody addReportFilterBlockBody;
    private BlockBody destroyFilterBlockBody;
    /**
     * String literals read through getByteList: index 0 is the required script, 1 and 2 the model
     * and view class names, 3 to 5 the defaults for a new report and filter, and 6 to 9 the log
     * message prefixes.
     */
    private static final ByteList[] byteLists = new ByteList[10];

    static {
        byteLists[0] = ByteList.create("report_editor_row_controller");
        byteLists[1] = ByteList.create("ReportEditorModel");
        byteLists[2] = ByteList.create("ReportEditorView");
        byteLists[3] = ByteList.create("New Filter");
        byteLists[4] = ByteList.create("date");
        byteLists[5] = ByteList.create("today");
        byteLists[6] = ByteList.create("Saving report ");
        byteLists[7] = ByteList.create("Saving report filters ");
        byteLists[8] = ByteList.create("Deleting report filter ");
        byteLists[9] = ByteList.create("Deleting report ");
    }
    
    public report_editor_controller() {
    try {
            // Class.forName can throw a checked exception; the catch below lets it escape through
            // rethrow$ without a throws clause.
            scriptClass = Class.forName("src.report_editor.report_editor_controller");
            // The Ruby file name here and in setPosition is what Ruby backtraces for this code
            // will show.
            this.filename = "src/report_editor/report_editor_controller.rb";
            // Builds the 62-entry call site table from the innermost call outwards, so index 0 is
            // require and index 61 is close; every getCallSite(n) below relies on the name stored
            // at n, so adding a call means keeping these indices in step.
            this.callSites = setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(new CallSite[62], 0, "require"), 1, "set_model"), 2, "set_view"), 3, "attr_reader"), 4, "=="), 5, "id"), 6, "new"), 7, "new"), 8, "add_new_row"), 9, "each"), 10, "report_filters"), 11, "add_new_row"), 12, "model"), 13, "report="), 14, "report="), 15, "update_nested_controller_visibility"), 16, "<<"), 17, "filters"), 18, "model"), 19, "<<"), 20, "create_instance"), 21, "add_nested_controller"), 22, "last"), 23, "open"), 24, "last"), 25, "close"), 26, "delete"), 27, "remove_nested_controller"), 28, "each"), 29, "update_component_visibility"), 30, "map"), 31, "to_filter"), 32, "filter_model"), 33, "name="), 34, "name="), 35, "name"), 36, "view_model"), 37, "info"), 38, "inspect"), 39, "save"), 40, "each"), 41, "report_filters"), 42, "destroy"), 43, "info"), 44, "inspect"), 45, "each"), 46, "add_report_filter"), 47, "save"), 48, "call"), 49, "name"), 50, "close"), 51, "new?"), 52, "each"), 53, "report_filters"), 54, "info"), 55, "inspect"), 56, "destroy"), 57, "info"), 58, "inspect"), 59, "destroy"), 60, "call"), 61, "close");
            // Six symbol slots and eight constant slots match the getSymbol indices 0 to 5 and the
            // getConstant indices 0 to 7 used below.
            this.initSymbols(6);
            this.initConstants(8);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Script body: requires report_editor_row_controller before defining the class, so that the
     * row controller class can be found later, then returns whatever the class body returns.
     */
    @JRubyMethod(name="__file__", frame=true, required=0, optional=0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        // Records the Ruby line that the following calls belong to, so an error raised there is
        // reported at that line; every later setPosition call does the same.
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 2);
        return class_0$RUBY$ReportEditorController(context, self, Block.NULL_BLOCK);
    }
    
    /**
     * Opens ReportEditorController in the current namespace, creating it if absent, and runs its
     * body with the class itself as receiver.
     */
    public IRubyObject class_0$RUBY$ReportEditorController(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        // The superclass is looked up by constant at run time, so ApplicationController must
        // already be defined when this script loads.
        final RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
        RubyClass rc;
        context.preCompiledClass(rc = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportEditorController", superClass), new String[0]);
        // Local variable slots of the class body scope start as nil rather than Java null.
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 3);
            // set_model and set_view are called on the class with the class names as strings, not
            // with the classes themselves.
            getCallSite(1).call(context, rc, rc, runtime.newStringShared(getByteList(1)));
            setPosition(context, 4);
            getCallSite(2).call(context, rc, rc, runtime.newStringShared(getByteList(2)));
            setPosition(context, 6);
            getCallSite(3).call(context, rc, rc, getSymbol(runtime, 0, "filter_controllers"));
            setPosition(context, 8);
            // The name array lists the method's local variables, and load fills their scope slots
            // in this order: 0 current_report, 1 callback (the block argument), 2 filter.
            RuntimeHelpers.def(context, rc, this, "load", "method__1$RUBY$load", RuntimeHelpers.constructStringArray("current_report", "callback", "filter"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 27);
            // add_new_row keeps no locals in a scope, so it gets a dummy scope; its optional
            // filter argument is handled in the method body.
            RuntimeHelpers.def(context, rc, this, "add_new_row", "method__2$RUBY$add_new_row", RuntimeHelpers.constructStringArray("filter"), -1, 0, 1, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 34);
            // remove_row uses no local scope at all, only a frame.
            RuntimeHelpers.def(context, rc, this, "remove_row", "method__3$RUBY$remove_row", RuntimeHelpers.constructStringArray("component"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 39);
            RuntimeHelpers.def(context, rc, this, "update_nested_controller_visibility", "method__4$RUBY$update_nested_controller_visibility", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 43);
            // The single local, filters, is slot 0 of save's scope and holds the mapped filter
            // list.
            RuntimeHelpers.def(context, rc, this, "save_button_action_performed", "method__5$RUBY$save_button_action_performed", RuntimeHelpers.constructStringArray("filters"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 60);
            // Returns the result of the last def, which becomes the result of the class body.
            return RuntimeHelpers.def(context, rc, this, "delete_button_action_performed", "method__6$RUBY$delete_button_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        }
        finally {
            // Pops the class frame even when one of the calls above raises.
            context.postCompiledClass();
        }
    }
    
    /**
     * Prepares the editor for one report; see the overview for how the later actions depend on the
     * state set here.
     */
    @JRubyMethod(name="load", frame=true, required=1, optional=0, rest = false)
    public IRubyObject method__1$RUBY$load(final ThreadContext context, IRubyObject self, IRubyObject currentReport, final Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        final DynamicScope currentScope;
        // Every local slot is reset to nil so that slot 2 (filter) is nil on the path that never
        // assigns it.
        Arrays.fill((currentScope = context.getCurrentScope()).getValues(), nil);
        currentScope.setValueZeroDepthZero(currentReport);
        // The block passed to load is turned into a proc object, or nil when no block is given,
        // and kept in slot 1.
        currentScope.setValueOneDepthZero(RuntimeHelpers.processBlockArgument(runtime, block));
        setPosition(context, 9);
        // Save and delete later call this stored callback; without a block it is nil.
        RuntimeHelpers.setInstanceVariable(currentScope.getValueOneDepthZeroOrNil(nil), self, "@done_editing_callback");
        setPosition(context, 10);
        // A new empty array replaces any controllers from an earlier load, so rows from a previous
        // report are not carried over.
        RuntimeHelpers.setInstanceVariable(runtime.newArray(), self, "@filter_controllers");
        setPosition(context, 12);
        // Sends == to -1 with the report's id as argument; an id of -1 marks a report that is not
        // yet stored. For example, with id -1 the editor starts with a Report named "New Filter"
        // and one date filter whose parameter is "today"; with id 7 the given report is used as
        // is.
        if (getCallSite(4).call(context, self, RubyFixnum.minus_one(runtime), getCallSite(5).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil))).isTrue()) {
            setPosition(context, 13);
            RuntimeHelpers.setInstanceVariable(getCallSite(6).call(context, self, getConstant(context, "Report", 1), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 1, "name"), runtime.newStringShared(getByteList(3)))), self, "@current_report");
            setPosition(context, 14);
            // The default filter is kept in local slot 2 and then handed to add_new_row, so the
            // new report starts with exactly one row.
            currentScope.setValueTwoDepthZero(getCallSite(7).call(context, self, getConstant(context, "ReportFilter", 2), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 2, "filter_type"), runtime.newStringShared(getByteList(4)), getSymbol(runtime, 3, "parameter"), runtime.newStringShared(getByteList(5)))));
            setPosition(context, 15);
            getCallSite(8).call(context, self, self, currentScope.getValueTwoDepthZeroOrNil(nil));
        }
        else {
            setPosition(context, 17);
            RuntimeHelpers.setInstanceVariable(currentScope.getValueZeroDepthZeroOrNil(nil), self, "@current_report");
            setPosition(context, 18);
            // Iterates the report's report_filters with block_0, giving each existing filter its
            // own row controller.
            getCallSite(9).callIter(context, self, getCallSite(10).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report")), RuntimeHelpers.createBlock(context, self, this.getLoadBlock(context)));
        }
        setPosition(context, 23);
        IRubyObject model = getCallSite(12).call(context, self, self);
        // Assigns @current_report to model.report= after the rows exist; doAttrAsgn uses one of
        // two report= call sites depending on whether model returned self.
        RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(13) : getCallSite(14), RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report"), context, self);
        setPosition(context, 24);
        // The result of load is the result of updating the row controllers' visibility.
        return getCallSite(15).call(context, self, self);
    }
    
    /**
     * Block run once per stored filter: the parameter is written into slot 2 of load's captured
     * scope, so it shares load's filter variable, and add_new_row is then called with it.
     */
    public IRubyObject block_0$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject filter) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getNextCapturedScope().setValueTwoDepthZero(filter);
        // A redo inside the block throws RedoJump, which this loop catches to run the body again;
        // the other block methods use the same loop.
        while (true) {
            try {
                setPosition(context, 19);
                return getCallSite(11).call(context, self, self, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil));
            }
            catch (JumpException.RedoJump redoJump) {
            }
        }
    }
    
    /**
     * Builds the one-parameter block body for block_0 on first use and caches it in loadBlockBody.
     */
    private BlockBody getLoadBlock(final ThreadContext context) {
        BlockBody body = this.loadBlockBody;
        if (body == null) {
            this.loadBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, new String[0], false, BlockBody.ARRAY, true);
        }
        return body;
    }
    
    /**
     * Array form of load: raises ArgumentError unless exactly one argument is given, then
     * delegates.
     */
    public IRubyObject method__1$RUBY$load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__1$RUBY$load(context, self, args[0], block);
    }
    
    /**
     * Adds one filter row: appends the filter to model.filters, creates a
     * ReportEditorRowController, registers it as a nested controller under :filters and opens it
     * with this controller and the filter.
     */
    @JRubyMethod(name="add_new_row", frame=true, required=0, optional=1, rest = false)
    public IRubyObject method__2$RUBY$add_new_row(final ThreadContext context, IRubyObject self, IRubyObject[] array, final Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        IRubyObject filter = nil;
        // With two or more arguments the arity check raises; with none, filter stays nil and a nil
        // entry is appended to the model's filters.
        if (array.length > 1) {
            Arity.checkArgumentCount(runtime, array, 0, 1);
        }
        if (array.length > 0) {
            filter = array[0];
        }
        else {
            // Gives pending thread events, such as a raise or kill from another Ruby thread, a
            // chance to be handled.
            context.pollThreadEvents();
        }
        setPosition(context, 28);
        getCallSite(16).call(context, self, getCallSite(17).call(context, self, getCallSite(18).call(context, self, self)), filter);
        setPosition(context, 29);
        // The new controller is pushed before the next lines read it back with last, so the order
        // of these steps matters.
        getCallSite(19).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@filter_controllers"), getCallSite(20).call(context, self, getConstant(context, "ReportEditorRowController", 3)));
        setPosition(context, 30);
        getCallSite(21).call(context, self, self, getSymbol(runtime, 4, "filters"), getCallSite(22).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@filter_controllers")));
        setPosition(context, 31);
        // Returns the result of opening the new row controller with self and the filter.
        return getCallSite(23).call(context, self, getCallSite(24).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@filter_controllers")), self, filter);
    }
    
    @JRubyMethod(name="remove_row", frame=true, required=1, optional=0, rest = false)
    public IRubyObject method__3$RUBY$remove_row(final ThreadContext context, IRubyObject self, final IRubyObject component, final Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 35);
        // component must be an element of @filter_controllers; Array#delete returns nil otherwise,
        // and close is then sent to nil.
        getCallSite(25).call(context, self, getCallSite(26).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@filter_controllers"), component));
        setPosition(context, 36);
        return getCallSite(27).call(context, self, self, getSymbol(runtime, 5, "filters"), component);
    }
    
    /**
     * Array form of remove_row: exactly one argument is required.
     */
    public IRubyObject method__3$RUBY$remove_row(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__3$RUBY$remove_row(context, self, args[0], block);
    }
    
    /**
     * Calls update_component_visibility on each row controller in order and returns the array,
     * which is what each returns.
     */
    @JRubyMethod(name="update_nested_controller_visibility", frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__4$RUBY$update_nested_controller_visibility(final ThreadContext context, IRubyObject self, final Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 40);
        return getCallSite(28).callIter(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@filter_controllers"), RuntimeHelpers.createBlock(context, self, this.getUpdateVisibilityBlock(context)));
    }
    
    /**
     * Block for each controller: refreshes that controller's component visibility.
     */
    public IRubyObject block_1$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject controller) {
        while (true) {
            try {
                setPosition(context, 40);
                return getCallSite(29).call(context, self, controller);
            }
            catch (JumpException.RedoJump redoJump) {
            }
        }
    }
    
    /**
     * Built once with a parameter named controller and cached in updateVisibilityBlockBody.
     */
    private BlockBody getUpdateVisibilityBlock(final ThreadContext context) {
        BlockBody body = this.updateVisibilityBlockBody;
        if (body == null) {
            this.updateVisibilityBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("controller"), false, BlockBody.ARRAY, true);
        }
        return body;
    }
    
    /**
     * Array form: any argument raises ArgumentError.
     */
    public IRubyObject method__4$RUBY$update_nested_controller_visibility(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__4$RUBY$update_nested_controller_visibility(context, self, block);
    }
    
    /**
     * Saves the edited report: collects filters from the rows, copies the name from the view
     * model, saves the report, replaces its stored filters with the collected ones, passes the
     * report name to the callback, and closes.
     */
    @JRubyMethod(name="save_button_action_performed", frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__5$RUBY$save_button_action_performed(final ThreadContext context, IRubyObject self, final Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        final DynamicScope currentScope;
        Arrays.fill((currentScope = context.getCurrentScope()).getValues(), nil);
        setPosition(context, 44);
        // The filters are built from the row controllers before any stored filter is destroyed,
        // and kept in local slot 0 for the later steps.
        currentScope.setValueZeroDepthZero(getCallSite(30).callIter(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@filter_controllers"), RuntimeHelpers.createBlock(context, self, this.getToFilterBlock(context))));
        setPosition(context, 45);
        IRubyObject currentReport = RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report");
        // The report name comes from view_model.name, so edits in the view reach the report only
        // here, just before it is saved.
        RuntimeHelpers.doAttrAsgn(currentReport, currentReport != self ? getCallSite(33) : getCallSite(34), getCallSite(35).call(context, self, getCallSite(36).call(context, self, self)), context, self);
        setPosition(context, 47);
        // Logs the prefix followed by the report's inspect string.
        getCallSite(37).call(context, self, getConstant(context, "LOGGER", 4), runtime.newString().append(runtime.newStringShared(getByteList(6))).append(getCallSite(38).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report")).asString()));
        setPosition(context, 48);
        getCallSite(39).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report"));
        setPosition(context, 49);
        // the report's stored filters are destroyed before the edited ones are added again
        getCallSite(40).callIter(context, self, getCallSite(41).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report")), RuntimeHelpers.createBlock(context, self, this.getClearFilterBlock(context)));
        setPosition(context, 50);
        // Logs the filter list collected above, not the report's stored filters.
        getCallSite(43).call(context, self, getConstant(context, "LOGGER", 5), runtime.newString().append(runtime.newStringShared(getByteList(7))).append(getCallSite(44).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil)).asString()));
        setPosition(context, 51);
        // Each collected filter is attached to @current_report and saved by block_4.
        getCallSite(45).callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, self, this.getAddReportFilterBlock(context)));
        setPosition(context, 56);
        // The callback stored by load receives the saved report's name.
        getCallSite(48).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@done_editing_callback"), getCallSite(49).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report")));
        setPosition(context, 57);
        return getCallSite(50).call(context, self, self);
    }
    
    /**
     * Block for map: converts one row controller's filter_model into a filter with to_filter.
     */
    public IRubyObject block_2$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject controller) {
        while (true) {
            try {
                setPosition(context, 44);
                return getCallSite(31).call(context, self, getCallSite(32).call(context, self, controller));
            }
            catch (JumpException.RedoJump redoJump) {
            }
        }
    }
    
    /**
     * Cached in toFilterBlockBody after its first build.
     */
    private BlockBody getToFilterBlock(final ThreadContext context) {
        BlockBody body = this.toFilterBlockBody;
        if (body == null) {
            this.toFilterBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("controller"), false, BlockBody.ARRAY, true);
        }
        return body;
    }
    
    /**
     * Block for each stored report filter: destroys it.
     */
    public IRubyObject block_3$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject filter) {
        while (true) {
            try {
                setPosition(context, 49);
                return getCallSite(42).call(context, self, filter);
            }
            catch (JumpException.RedoJump redoJump) {
            }
        }
    }
    
    /**
     * Cached in clearFilterBlockBody after its first build.
     */
    private BlockBody getClearFilterBlock(final ThreadContext context) {
        BlockBody body = this.clearFilterBlockBody;
        if (body == null) {
            this.clearFilterBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_3$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("filter"), false, BlockBody.ARRAY, true);
        }
        return body;
    }
    
    public IRubyObject block_4$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject filter) {
        Ruby runtime = context.getRuntime();
        while (true) {
            try {
                setPosition(context, 52);
                getCallSite(46).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report"), filter);
                setPosition(context, 53);
                return getCallSite(47).call(context, self, filter);
            }
            catch (JumpException.RedoJump redoJump) {
            }
        }
    }
    
    /**
     * Cached in addReportFilterBlockBody after its first build.
     */
    private BlockBody getAddReportFilterBlock(final ThreadContext context) {
        BlockBody body = this.addReportFilterBlockBody;
        if (body == null) {
            this.addReportFilterBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_4$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("filter"), false, BlockBody.ARRAY, true);
        }
        return body;
    }
    
    /**
     * Array form: any argument raises ArgumentError.
     */
    public IRubyObject method__5$RUBY$save_button_action_performed(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__5$RUBY$save_button_action_performed(context, self, block);
    }
    
    /**
     * Deletes the report: destroys its stored filters unless the report is new?, logs and destroys
     * the report, calls the callback with nil, and closes.
     */
    @JRubyMethod(name="delete_button_action_performed", frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__6$RUBY$delete_button_action_performed(final ThreadContext context, IRubyObject self, final Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        setPosition(context, 61);
        // Negates new?, so filters are destroyed one by one only for a report already stored.
        if (RuntimeHelpers.negate(getCallSite(51).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report")), runtime).isTrue()) {
            setPosition(context, 62);
            getCallSite(52).callIter(context, self, getCallSite(53).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report")), RuntimeHelpers.createBlock(context, self, this.getDestroyFilterBlock(context)));
        }
        setPosition(context, 67);
        getCallSite(57).call(context, self, getConstant(context, "LOGGER", 7), runtime.newString().append(runtime.newStringShared(getByteList(9))).append(getCallSite(58).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report")).asString()));
        setPosition(context, 68);
        // The report is destroyed after its filters, on both paths of the check above.
        getCallSite(59).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@current_report"));
        setPosition(context, 69);
        IRubyObject callback = RuntimeHelpers.getInstanceVariable(self, runtime, "@done_editing_callback");
        // Gives pending thread events a chance to be handled before the callback runs.
        context.pollThreadEvents();
        // Unlike save, which passes the report name, delete passes nil to the callback.
        getCallSite(60).call(context, self, callback, nil);
        setPosition(context, 70);
        return getCallSite(61).call(context, self, self);
    }
    
    /**
     * Block for each stored filter: logs it with the prefix and its inspect string, then destroys
     * it.
     */
    public IRubyObject block_5$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject filter) {
        Ruby runtime = context.getRuntime();
        while (true) {
            try {
                setPosition(context, 63);
                getCallSite(54).call(context, self, getConstant(context, "LOGGER", 6), runtime.newString().append(runtime.newStringShared(getByteList(8))).append(getCallSite(55).call(context, self, filter).asString()));
                setPosition(context, 64);
                return getCallSite(56).call(context, self, filter);
            }
            catch (JumpException.RedoJump redoJump) {
            }
        }
    }
    
    /**
     * Cached in destroyFilterBlockBody after its first build.
     */
    private BlockBody getDestroyFilterBlock(final ThreadContext context) {
        BlockBody body = this.destroyFilterBlockBody;
        if (body == null) {
            this.destroyFilterBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_5$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("filter"), false, BlockBody.ARRAY, true);
        }
        return body;
    }
    
    public IRubyObject method__6$RUBY$delete_button_action_performed(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__6$RUBY$delete_button_action_performed(context, self, block);
    }
    
    /**
     * Array form of the class body: any argument raises ArgumentError.
     */
    public IRubyObject class_0$RUBY$ReportEditorController(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$ReportEditorController(context, self, block);
    }
    
    /**
     * Array form of the script body: any argument raises ArgumentError.
     */
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }
    
    /**
     * Runs the script body between preLoad and postLoad; the finally block makes postLoad run even
     * when loading raises.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] array, final Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, array, block);
        }
        finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Runs the script in a new Ruby runtime, with the command-line arguments set as the runtime's
     * ARGV and the top-level object as receiver.
     */
    public static void main(final String[] array) {
        final report_editor_controller script = new report_editor_controller();
        final RubyInstanceConfig rubyInstanceConfig = new RubyInstanceConfig();
        rubyInstanceConfig.setArgv(array);
        final Ruby ruby = Ruby.newInstance(rubyInstanceConfig);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(final ThreadContext context, final int n) {
        context.setFileAndLine("src/report_editor/report_editor_controller.rb", n);
    }
    
    /**
     * Valid indices are 0 to 9, as filled in the static block.
     */
    private static final ByteList getByteList(final int n) {
        return report_editor_controller.byteLists[n];
    }
    
    /**
     * Because of generic erasure the cast to T is not checked, so any Throwable, checked ones
     * included, is rethrown unchanged; the declared return type only lets callers write throw
     * rethrow$(x).
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable x) throws T {
        throw (T)x;
    }
}
