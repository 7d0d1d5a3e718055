/*
 * Defines, inside a JRuby runtime, a Ruby class FilterSelectionController whose superclass is
 * whatever ApplicationController names, and backs its Ruby methods with the Java methods here.
 * load brackets __file__ between preLoad and postLoad. __file__ runs the class body, which sends
 * set_model and set_view to the class and binds five Ruby method names to Java methods. Every
 * Ruby-level call goes through one of 51 CallSite slots, named in the constructor and fetched by
 * index. The selection handler and the two editor blocks write reports into model.current_report
 * and invoke the @report_selection_callback that on_report_selection_changed stores, so that
 * method must run first.
 */
package src.filter_selection;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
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

/**
 * Extends AbstractScript, which supplies the filename and callSites fields and the getCallSite,
 * getConstant and initConstants helpers used throughout.
 */
public class filter_selection_controller extends AbstractScript {
private final Class<?> thisClass;
/**
 * Built lazily by getAddedReportBlockBody and then reused by every later add_label_mouse_released
 * call.
 */
private BlockBody addedReportBlockBody;
private BlockBody editedReportBlockBody;
/**
 * Class names sent by the class body, as shared Ruby strings: index 0 goes to set_model and index
 * 1 goes to set_view.
 */
private static final ByteList[] byteLists = new ByteList[2];
static {
byteLists[1] = ByteList.create("FilterSelectionView");
byteLists[0] = ByteList.create("FilterSelectionModel");
}
/**
 * Any failure here, including a ClassNotFoundException from Class.forName, passes through rethrow
 * unchanged, even when it is a checked exception.
 */
public filter_selection_controller() {
try {
thisClass = Class.forName("src.filter_selection.filter_selection_controller");
this.filename = "src/filter_selection/filter_selection_controller.rb";
// Slot k holds the name paired with k in this chain, so slot 0 is set_model, slot 3 is model and
// slot 50 is call. The index passed to each getCallSite below must keep matching this table.
this.callSites = setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(new CallSite[51], 50, "call"), 49, "current_report="), 48, "current_report="), 47, "model"), 46, "nil?"), 45, "model"), 44, "load_reports"), 43, "model"), 42, "current_report"), 41, "instance"), 40, "open"), 39, "call"), 38, "current_report="), 37, "current_report="), 36, "model"), 35, "nil?"), 34, "model"), 33, "load_reports"), 32, "model"), 31, "empty_report"), 30, "instance"), 29, "open"), 28, "call"), 27, "edit_button_action_performed"), 26, "EMPTY_REPORT"), 25, "model"), 24, "current_report"), 23, "=="), 22, "item"), 21, "current_report="), 20, "current_report="), 19, "model"), 18, "java"), 17, "awt"), 16, "event"), 15, "ItemEvent"), 14, "SELECTED"), 13, "java"), 12, "awt"), 11, "event"), 10, "ItemEvent"), 9, "java"), 8, "awt"), 7, "event"), 6, "ItemEvent"), 5, "state_change"), 4, "=="), 3, "model"), 2, "load_reports"), 1, "set_view"), 0, "set_model");
// Reserves constant cache slots 0 to 5, one for each getConstant call below.
initConstants(6);
} catch (Throwable t) {
throw rethrow(t);
}
}

/**
 * Top-level body of the script, reached through load; runs the class definition with no block.
 */
@JRubyMethod(name = {"__file__"}, frame = true, required = 0, optional = 0, rest = false)
public IRubyObject __file__(ThreadContext context, IRubyObject self, Block blk) {
Ruby runtime = context.getRuntime();
runtime.getNil();
setPosition(context, 0);
return class_0$RUBY$FilterSelectionController(context, self, Block.NULL_BLOCK);
}
/**
 * Runs the class body and returns the value of its last statement, which is the result of the
 * final def.
 */
public IRubyObject class_0$RUBY$FilterSelectionController(ThreadContext context, IRubyObject self, Block blk) {
Ruby runtime = context.getRuntime();
IRubyObject rubyObject = runtime.getNil();
DynamicScope scope = context.getCurrentScope();
IRubyObject[] values = scope.getValues();
// The superclass is the value of ApplicationController, read through constant cache slot 0.
RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
RubyModule namespace = RuntimeHelpers.prepareClassNamespace(context, (rubyObject));
// If a class of this name already exists under the namespace, it is reopened instead of being
// created again.
RubyClass controllerClass = namespace.defineOrGetClassUnder("FilterSelectionController", superClass);
context.preCompiledClass(controllerClass, new String[] {  });
// The scope is fetched again because preCompiledClass sets up the scope the class body runs in.
// The fill then makes every local start as nil.
scope = context.getCurrentScope();
values = scope.getValues();
Arrays.fill(values, rubyObject);
try {
setPosition(context, 1);
CallSite setModelSite = getCallSite(0);
// Equivalent to set_model "FilterSelectionModel", sent to the class itself, not to an instance.
setModelSite.call(context, controllerClass, controllerClass, runtime.newStringShared(getByteList(0)));
setPosition(context, 2);
CallSite setViewSite = getCallSite(1);
setViewSite.call(context, controllerClass, controllerClass, runtime.newStringShared(getByteList(1)));
// each Ruby method is bound by name to its Java implementation below
setPosition(context, 4);
RuntimeHelpers.def(context, controllerClass, this, "load", "method__1$RUBY$load", new String[] {  }, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
setPosition(context, 8);
// The only declared parameter is the block, so callers pass no positional arguments.
RuntimeHelpers.def(context, controllerClass, this, "on_report_selection_changed", "method__2$RUBY$on_report_selection_changed", RuntimeHelpers.constructStringArray("block"), 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
setPosition(context, 12);
RuntimeHelpers.def(context, controllerClass, this, "selected_report_combo_box_item_state_changed", "method__3$RUBY$selected_report_combo_box_item_state_changed", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
setPosition(context, 23);
RuntimeHelpers.def(context, controllerClass, this, "add_label_mouse_released", "method__4$RUBY$add_label_mouse_released", new String[] {  }, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
setPosition(context, 33);
rubyObject = RuntimeHelpers.def(context, controllerClass, this, "edit_button_action_performed", "method__5$RUBY$edit_button_action_performed", new String[] {  }, 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
} finally {
// Runs in finally so the class scope is left even when set_model, set_view or a def raises.
context.postCompiledClass();
}
return rubyObject;
}

/**
 * Computes self.model.load_reports: site 3 fetches the model and site 2 sends load_reports to it.
 */
@JRubyMethod(name={"load"}, frame=true, required=0, optional=0, rest = false)
public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block blk) {
Ruby runtime = context.getRuntime();
runtime.getNil();
setPosition(context, 5);
CallSite site = getCallSite(3);
IRubyObject rubyObject = site.call(context, self, self);
site = getCallSite(2);
return site.call(context, self, rubyObject);
}
/**
 * Array entry point: raises a Ruby ArgumentError unless exactly zero arguments are given, then
 * delegates. The other array overloads below follow the same pattern with their own counts.
 */
public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
Ruby runtime = context.getRuntime();
Arity.checkArgumentCount(runtime, args, 0, 0);
return method__1$RUBY$load(context, self, blk);
}

@JRubyMethod(name={"on_report_selection_changed"}, frame=true, required=0, optional=0, rest = false)
public IRubyObject method__2$RUBY$on_report_selection_changed(ThreadContext context, IRubyObject self, Block blk) {
Ruby runtime = context.getRuntime();
runtime.getNil();
IRubyObject callback = RuntimeHelpers.processBlockArgument(runtime, blk);
setPosition(context, 9);
return RuntimeHelpers.setInstanceVariable(callback, self, "@report_selection_callback");
}
public IRubyObject method__2$RUBY$on_report_selection_changed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
Ruby runtime = context.getRuntime();
Arity.checkArgumentCount(runtime, args, 0, 0);
return method__2$RUBY$on_report_selection_changed(context, self, blk);
}

/**
 * Reacts only to item events whose state_change equals ItemEvent::SELECTED; every other event
 * falls through and returns nil.
 */
@JRubyMethod(name={"selected_report_combo_box_item_state_changed"}, frame=true, required=1, optional=0, rest = false)
public IRubyObject method__3$RUBY$selected_report_combo_box_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject event, Block blk) {
Ruby runtime = context.getRuntime();
IRubyObject iRubyObject = runtime.getNil();
setPosition(context, 13);
CallSite site = getCallSite(5);
// event.state_change, the left side of the comparison.
IRubyObject callResult = site.call(context, self, event);
// If java.awt.event.ItemEvent resolves to a module, SELECTED is read as a constant through sites
// 10 to 13. Otherwise it is called as a method through sites 14 to 18, as Ruby does for :: on a
// non-module.
site = getCallSite(4);
// event.state_change == java.awt.event.ItemEvent::SELECTED
IRubyObject isSelected = site.call(context, self, callResult, RuntimeHelpers.checkIsModule(getCallSite(6).call(context, self, getCallSite(7).call(context, self, getCallSite(8).call(context, self, getCallSite(9).call(context, self, self)))))instanceof RubyModule? ((RubyModule)getCallSite(10).call(context, self, getCallSite(11).call(context, self, getCallSite(12).call(context, self, getCallSite(13).call(context, self, self))))).fastGetConstantFrom("SELECTED"): getCallSite(14).call(context, self, getCallSite(15).call(context, self, getCallSite(16).call(context, self, getCallSite(17).call(context, self, getCallSite(18).call(context, self, self))))));
// On selection, the picked item becomes model.current_report. If that item is the empty
// placeholder, the editor opens; otherwise the callback is called with no arguments.
if (isSelected.isTrue()) {
setPosition(context, 14);
CallSite branchSite = getCallSite(19);
IRubyObject model = branchSite.call(context, self, self);
// model.current_report = event.item
RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(20) : getCallSite(21), getCallSite(22).call(context, self, event), context, self);
setPosition(context, 16);
branchSite = getCallSite(23);
// Compares model.current_report with FilterSelectionModel::EMPTY_REPORT. It uses the same
// read-as-constant-or-call-as-method choice as above, through constant slots 1 to 3.
IRubyObject isEmptyReport = branchSite.call(context, self, getCallSite(24).call(context, self, getCallSite(25).call(context, self, self)), RuntimeHelpers.checkIsModule(getConstant(context, "FilterSelectionModel", 1))instanceof RubyModule? ((RubyModule)getConstant(context, "FilterSelectionModel", 2)).fastGetConstantFrom("EMPTY_REPORT"): getCallSite(26).call(context, self, getConstant(context, "FilterSelectionModel", 3)));
// Example: selecting the EMPTY_REPORT entry runs edit_button_action_performed, while selecting any
// other entry runs @report_selection_callback.call. A nil callback raises NoMethodError there.
if (isEmptyReport.isTrue()) {
setPosition(context, 17);
branchSite = getCallSite(27);
callResult = branchSite.call(context, self, self);
} else {
setPosition(context, 19);
branchSite = getCallSite(28);
callResult = branchSite.call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@report_selection_callback"));
}
return callResult;
}
// Lets pending thread events, such as a Thread#raise, be handled before nil is returned.
context.pollThreadEvents();
return iRubyObject;
}
public IRubyObject method__3$RUBY$selected_report_combo_box_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
Ruby runtime = context.getRuntime();
Arity.checkArgumentCount(runtime, args, 1, 1);
return method__3$RUBY$selected_report_combo_box_item_state_changed(context, self, args[0], blk);
}

/**
 * Computes ReportEditorController.instance.open(model.empty_report), passing as block the body of
 * block_0 with its single parameter report.
 */
@JRubyMethod(name={"add_label_mouse_released"}, frame=true, required=0, optional=0, rest = false)
public IRubyObject method__4$RUBY$add_label_mouse_released(ThreadContext context, IRubyObject self, Block blk) {
Ruby runtime = context.getRuntime();
runtime.getNil();
setPosition(context, 24);
CallSite openSite = getCallSite(29);
return openSite.callIter(context, self, getCallSite(30).call(context, self, getConstant(context, "ReportEditorController", 4)), getCallSite(31).call(context, self, getCallSite(32).call(context, self, self)), RuntimeHelpers.createBlock(context, self, this.getAddedReportBlockBody(context)));
}
/**
 * Block given to open by add_label_mouse_released. It reloads the reports, stores a non-nil report
 * as model.current_report, and then calls the callback whether or not report was nil.
 */
public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject report) {
Ruby runtime = context.getRuntime();
IRubyObject iRubyObject = runtime.getNil();
context.getCurrentScope();
IRubyObject rubyObject;
// the block body is run again on redo
while (true) {
try { 
setPosition(context, 25);
CallSite site = getCallSite(33);
rubyObject = site.call(context, self, getCallSite(34).call(context, self, self));
setPosition(context, 26);
site = getCallSite(35);
// Example: open yields nil, so the list is reloaded, current_report keeps its old value and the
// callback still runs.
if (!site.call(context, self, report).isTrue()) {
setPosition(context, 27);
site = getCallSite(36);
IRubyObject model = site.call(context, self, self);
RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(37) : getCallSite(38), report, context, self);
}
setPosition(context, 29);
site = getCallSite(39);
rubyObject = site.call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@report_selection_callback"));
return rubyObject;
} catch (JumpException.RedoJump rj) { }
}
}
/**
 * Creates the block body once per script instance. The method name, arity 1 and parameter name
 * given here must match block_0.
 */
private BlockBody getAddedReportBlockBody(ThreadContext context) {
BlockBody blockBody = this.addedReportBlockBody;
if (blockBody == null) {
this.addedReportBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("report"), false, BlockBody.ARRAY, true);
blockBody = this.addedReportBlockBody;
}
return blockBody;
}
public IRubyObject method__4$RUBY$add_label_mouse_released(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
Ruby runtime = context.getRuntime();
Arity.checkArgumentCount(runtime, args, 0, 0);
return method__4$RUBY$add_label_mouse_released(context, self, blk);
}

/**
 * Same as add_label_mouse_released, except that the editor opens on model.current_report and the
 * block is block_1.
 */
@JRubyMethod(name={"edit_button_action_performed"}, frame=true, required=0, optional=0, rest = false)
public IRubyObject method__5$RUBY$edit_button_action_performed(ThreadContext context, IRubyObject self, Block blk) {
Ruby runtime = context.getRuntime();
runtime.getNil();
setPosition(context, 34);
CallSite openSite = getCallSite(40);
return openSite.callIter(context, self, getCallSite(41).call(context, self, getConstant(context, "ReportEditorController", 5)), getCallSite(42).call(context, self, getCallSite(43).call(context, self, self)), RuntimeHelpers.createBlock(context, self, this.getEditedReportBlockBody(context)));
}
/**
 * Block given to open by edit_button_action_performed. It reloads the reports, stores a non-nil
 * modified_report as model.current_report, and always calls the callback.
 */
public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject modifiedReport) {
Ruby runtime = context.getRuntime();
IRubyObject iRubyObject = runtime.getNil();
context.getCurrentScope();
IRubyObject rubyObject;
// the block body is run again on redo
while (true) {
try { 
setPosition(context, 35);
CallSite site = getCallSite(44);
rubyObject = site.call(context, self, getCallSite(45).call(context, self, self));
setPosition(context, 36);
site = getCallSite(46);
// A nil modified_report leaves current_report unchanged.
if (!site.call(context, self, modifiedReport).isTrue()) {
setPosition(context, 37);
site = getCallSite(47);
IRubyObject model = site.call(context, self, self);
RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(48) : getCallSite(49), modifiedReport, context, self);
}
setPosition(context, 39);
site = getCallSite(50);
rubyObject = site.call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@report_selection_callback"));
return rubyObject;
} catch (JumpException.RedoJump rj) { }
}
}
/**
 * Lazily builds block_1's body once, naming its single parameter modified_report.
 */
private BlockBody getEditedReportBlockBody(ThreadContext context) {
BlockBody blockBody = this.editedReportBlockBody;
if (blockBody == null) {
this.editedReportBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("modified_report"), false, BlockBody.ARRAY, true);
blockBody = this.editedReportBlockBody;
}
return blockBody;
}
public IRubyObject method__5$RUBY$edit_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
Ruby runtime = context.getRuntime();
Arity.checkArgumentCount(runtime, args, 0, 0);
return method__5$RUBY$edit_button_action_performed(context, self, blk);
}
public IRubyObject class_0$RUBY$FilterSelectionController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
Ruby runtime = context.getRuntime();
Arity.checkArgumentCount(runtime, args, 0, 0);
return class_0$RUBY$FilterSelectionController(context, self, blk);
}
public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
Ruby runtime = context.getRuntime();
Arity.checkArgumentCount(runtime, args, 0, 0);
return __file__(context, self, blk);
}
/**
 * Entry point for running the script. postLoad runs on both the normal and the failing path, so
 * the load state opened by preLoad is always closed.
 */
public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block blk) {
try {
RuntimeHelpers.preLoad(context, new String[] {  });
IRubyObject result = __file__(context, self, args, blk);
RuntimeHelpers.postLoad(context);
return result;
} catch (Throwable err) {
RuntimeHelpers.postLoad(context);
throw err;
}
}
/**
 * Creates a fresh Ruby runtime with the command-line arguments as ARGV and loads the script
 * against the runtime's top-level self.
 */
public static void main(String[] args) {
filter_selection_controller script = new filter_selection_controller();
RubyInstanceConfig config = new RubyInstanceConfig();
config.setArgv(args);
Ruby ruby = Ruby.newInstance(config);
script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
}
/**
 * Records the script path and the given position as the current file position, so Ruby backtraces
 * and errors point into the script.
 */
private static void setPosition(ThreadContext context, int position) {
context.setFileAndLine("src/filter_selection/filter_selection_controller.rb", position);
}
private static final ByteList getByteList(final int i) {
return byteLists[i];
}
/**
 * The unchecked cast to T means the compiler demands no throws clause, so the constructor can
 * rethrow any Throwable as is. The return type only lets callers write throw rethrow(t).
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
throw (T)t;
}
}
